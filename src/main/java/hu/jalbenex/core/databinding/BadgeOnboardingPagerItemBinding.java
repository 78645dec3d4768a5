/*
 * View binding declaring no view fields or constructor, only the getRoot accessor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BadgeOnboardingPagerItemBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
