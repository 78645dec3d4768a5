/*
 * Keeps final references to a success screen's root FrameLayout, a StartAndLoopLottieView and a
 * done button, all supplied once by the constructor; getRoot hands back the FrameLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.StartAndLoopLottieView;

public final class FragmentPurchaseFlowSuccessBinding implements ViewBinding {
  @NonNull
  public final StartAndLoopLottieView animationView;

  @NonNull
  public final CoreButton doneButton;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Arguments come in the order root, animation view, button.
   */
  public FragmentPurchaseFlowSuccessBinding(@NonNull FrameLayout rootLayout,
      @NonNull StartAndLoopLottieView animationView, @NonNull CoreButton doneButton) {
    this.rootLayout = rootLayout;
    this.animationView = animationView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Always the constructor's rootLayout, never a new view.
    return rootLayout;
  }
}
