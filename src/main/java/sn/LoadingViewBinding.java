/*
 * Wraps an already inflated loading view without looking up any children. bind stores the given
 * view, and both the public root field and getRoot return that same view.
 */
package sn;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binds a screen's loading view (shown while the screen works). */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  private LoadingViewBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View root) {
    return new LoadingViewBinding(root);
  }
}
