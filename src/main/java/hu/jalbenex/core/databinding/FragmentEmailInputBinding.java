/*
 * Keeps an e-mail entry screen's views under a constraint-layout root: a remote text, a
 * CoreEditText, a button, a toast and a loading part, each stored once by the constructor.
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

/** Binds fragment_email_input.xml: the e-mail field, its description, the send button and toast. */
public final class FragmentEmailInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RemoteTextView remoteText;

  @NonNull
  public final CoreEditText editText;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final CoreToast toast;

  /**
   * A LoadingFullScreenBinding rather than a view, so the loading part's members are reached
   * through it.
   */
  @NonNull
  public final LoadingFullScreenBinding loadingFullScreen;

  /**
   * Stores references as passed and looks nothing up itself. Whoever calls it must first find the
   * views in the inflated layout.
   */
  public FragmentEmailInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteTextView remoteText, @NonNull CoreEditText editText,
      @NonNull CoreButton button, @NonNull CoreToast toast,
      @NonNull LoadingFullScreenBinding loadingFullScreen) {
    this.rootView = rootView;
    this.remoteText = remoteText;
    this.editText = editText;
    this.button = button;
    this.toast = toast;
    this.loadingFullScreen = loadingFullScreen;
  }

  /**
   * Returns the ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
