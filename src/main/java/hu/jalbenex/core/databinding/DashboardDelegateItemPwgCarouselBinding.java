/*
 * Declares a view binding without fields or constructor, offering only the getRoot method
 * ViewBinding requires.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DashboardDelegateItemPwgCarouselBinding implements ViewBinding {
  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
