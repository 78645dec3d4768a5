/*
 * Holds the views of an input screen under a ConstraintLayout root: three CoreEditText fields, a
 * CoreButton, a RemoteTextView, a CoreToast and a nested loading binding. The constructor stores
 * each reference once and getRoot returns the root. The binding itself reads and checks no input.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreEditText;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentNewPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three inputs share one type and differ only by suffix, so the argument position in the
   * constructor alone fixes which field each one fills.
   */
  @NonNull
  public final CoreEditText editTextFirst;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final LoadingFullScreenBinding loadingFullScreen;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final CoreEditText editTextSecond;

  @NonNull
  public final RemoteTextView remoteText;

  @NonNull
  public final CoreEditText editTextThird;

  /**
   * Argument order interleaves the inputs with the other views: first input, toast, loading
   * binding, button, second input, text, third input.
   */
  public FragmentNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreEditText editTextFirst, @NonNull CoreToast toast,
      @NonNull LoadingFullScreenBinding loadingFullScreen, @NonNull CoreButton button,
      @NonNull CoreEditText editTextSecond, @NonNull RemoteTextView remoteText,
      @NonNull CoreEditText editTextThird) {
    this.rootView = rootView;
    this.editTextFirst = editTextFirst;
    this.toast = toast;
    this.loadingFullScreen = loadingFullScreen;
    this.button = button;
    this.editTextSecond = editTextSecond;
    this.remoteText = remoteText;
    this.editTextThird = editTextThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
