/*
 * Declares a view binding that keeps no views, exposing only the getRoot override.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomToastWarningBinding implements ViewBinding {
  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
