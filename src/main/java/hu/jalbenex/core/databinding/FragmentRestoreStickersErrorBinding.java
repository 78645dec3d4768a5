/*
 * Implements ViewBinding with no fields; getRoot returns null, so it supplies no view.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentRestoreStickersErrorBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
