/*
 * View binding whose root is itself a CoreButton, with two ImageViews and a TextView set once by
 * the constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

public final class CornerCutButtonBinding implements ViewBinding {
  @NonNull
  public final CoreButton rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

  /**
   * leftIcon and rightIcon share a type, so their argument order alone decides which is which.
   */
  public CornerCutButtonBinding(@NonNull CoreButton rootView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
