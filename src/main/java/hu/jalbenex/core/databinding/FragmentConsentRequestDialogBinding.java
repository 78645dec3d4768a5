/*
 * Keeps a frame-layout root that holds a message, accept and decline buttons and a toast. The
 * constructor stores each one once in a final field.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Class describing fragment_consent_request_dialog.xml: the consent asked for and its two answers.
 */
public final class FragmentConsentRequestDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RemoteTextView messageText;

  @NonNull
  public final CoreButton acceptButton;

  @NonNull
  public final CoreButton declineButton;

  @NonNull
  public final CoreToast toast;

  /**
   * acceptButton and declineButton share the CoreButton type, so their order is the only guard
   * against binding an answer to the wrong button.
   */
  public FragmentConsentRequestDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RemoteTextView messageText, @NonNull CoreButton acceptButton,
      @NonNull CoreButton declineButton, @NonNull CoreToast toast) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.toast = toast;
  }

  /**
   * Returns the frame layout as a plain View, the same object on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
