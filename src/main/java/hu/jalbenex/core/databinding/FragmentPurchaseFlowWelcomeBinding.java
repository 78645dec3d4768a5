/*
 * Holds a welcome screen's root FrameLayout, its start button and its welcome text, set once by
 * the constructor; getRoot returns the FrameLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPurchaseFlowWelcomeBinding implements ViewBinding {
  @NonNull
  public final CoreButton startButton;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RemoteTextView welcomeText;

  /**
   * Root first, then button, then text. The fields are final, so a binding always points at the
   * views it was built with.
   */
  public FragmentPurchaseFlowWelcomeBinding(@NonNull FrameLayout rootLayout,
      @NonNull CoreButton startButton, @NonNull RemoteTextView welcomeText) {
    this.rootLayout = rootLayout;
    this.startButton = startButton;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
