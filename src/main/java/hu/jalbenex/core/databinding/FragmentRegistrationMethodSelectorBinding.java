/*
 * Holds final references to a registration-method screen's ConstraintLayout root, title and
 * subtitle texts, four CoreButton buttons, a toast and a nested LoadingFullScreenBinding. The
 * buttons are named only by position; getRoot returns the ConstraintLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentRegistrationMethodSelectorBinding implements ViewBinding {
  /**
   * The four buttons share one type and differ only in name, so the field a caller picks decides
   * which button is configured.
   */
  @NonNull
  public final CoreButton firstButton;

  @NonNull
  public final CoreButton fourthButton;

  @NonNull
  public final LoadingFullScreenBinding loadingBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CoreButton secondButton;

  @NonNull
  public final RemoteTextView subtitleText;

  @NonNull
  public final CoreButton thirdButton;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final CoreToast toast;

  /**
   * Parameters alternate as title, first button, subtitle, second button, toast, third button,
   * loading binding, fourth button. Passing two buttons in each other's slots compiles and swaps
   * firstButton through fourthButton.
   */
  public FragmentRegistrationMethodSelectorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RemoteTextView titleText, @NonNull CoreButton firstButton,
      @NonNull RemoteTextView subtitleText, @NonNull CoreButton secondButton,
      @NonNull CoreToast toast, @NonNull CoreButton thirdButton,
      @NonNull LoadingFullScreenBinding loadingBinding, @NonNull CoreButton fourthButton) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.loadingBinding = loadingBinding;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.toast = toast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
