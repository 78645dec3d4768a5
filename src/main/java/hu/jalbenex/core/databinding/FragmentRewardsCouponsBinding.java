/*
 * Holds two ComposeView references, rootCompose and contentCompose, set by the constructor;
 * getRoot returns rootCompose.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRewardsCouponsBinding implements ViewBinding {
  @NonNull
  public final ComposeView contentCompose;

  @NonNull
  public final ComposeView rootCompose;

  /**
   * Both parameters are ComposeView, so reversed arguments compile and make getRoot return the
   * content view.
   */
  public FragmentRewardsCouponsBinding(@NonNull ComposeView rootCompose,
      @NonNull ComposeView contentCompose) {
    this.rootCompose = rootCompose;
    this.contentCompose = contentCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCompose;
  }
}
