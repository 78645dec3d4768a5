/*
 * Binds a completion screen under a ConstraintLayout root: a button, title, message and footer
 * text views, and a toolbar. The constructor stores them in final fields, and getRoot returns the
 * root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentSetupCompletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final RemoteTextView messageText;

  @NonNull
  public final RemoteTextView footerText;

  @NonNull
  public final CoreToolbar toolbar;

  /**
   * titleText, messageText and footerText are all RemoteTextView and are passed one after another,
   * so their position in the call is what assigns each one.
   */
  public FragmentSetupCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreButton button, @NonNull RemoteTextView titleText,
      @NonNull RemoteTextView messageText, @NonNull RemoteTextView footerText,
      @NonNull CoreToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
