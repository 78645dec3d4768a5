/*
 * Holds only a FrameLayout root, two CoreToast references and a nested loading binding, with no
 * input or content views. The constructor stores them once, and getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreToast;

public final class FragmentSetupFlowAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final LoadingFullScreenBinding loading;

  @NonNull
  public final CoreToast errorToast;

  /**
   * toast and errorToast share a type, so their order in this call alone decides which field gets
   * which view.
   */
  public FragmentSetupFlowAddPaymentMethodBinding(@NonNull FrameLayout rootView,
      @NonNull CoreToast toast, @NonNull LoadingFullScreenBinding loading,
      @NonNull CoreToast errorToast) {
    this.rootView = rootView;
    this.toast = toast;
    this.loading = loading;
    this.errorToast = errorToast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
