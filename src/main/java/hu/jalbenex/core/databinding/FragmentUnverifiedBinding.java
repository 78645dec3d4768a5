/*
 * Holds the views of the unverified-account screen in final fields, each set once by the public
 * constructor, which stores every argument as given without looking anything up; getRoot returns
 * the root LinearLayout for the fragment to use as its view.
 */
package hu.jalbenex.core.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;

/** Binds fragment_unverified.xml: description, "sent" note, resend and back buttons, toast. */
public final class FragmentUnverifiedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView sentText;

  @NonNull
  public final CoreButton resendButton;

  @NonNull
  public final CoreButton backButton;

  @NonNull
  public final CoreToast toast;

  /**
   * The caller passes views already found in one inflated layout; nothing here checks that they
   * belong together.
   */
  public FragmentUnverifiedBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText,
      @NonNull TextView sentText, @NonNull CoreButton resendButton, @NonNull CoreButton backButton,
      @NonNull CoreToast toast) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.sentText = sentText;
    this.resendButton = resendButton;
    this.backButton = backButton;
    this.toast = toast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
