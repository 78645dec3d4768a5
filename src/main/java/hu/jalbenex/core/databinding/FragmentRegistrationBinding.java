/*
 * Holds final references to a registration form's ConstraintLayout root and its widgets: five
 * CoreEditText inputs, two CheckBox and RemoteTextView pairs, two Group objects, a submit button,
 * a RegistrationLoadingView and a toast. All fifteen references are set once by the constructor;
 * getRoot returns the ConstraintLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreEditText;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RegistrationLoadingView;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  public final CoreEditText codeInput;

  @NonNull
  public final CoreEditText emailInput;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding this one
   * hides the email-related views together.
   */
  @NonNull
  public final Group emailGroup;

  @NonNull
  public final CoreButton submitButton;

  @NonNull
  public final CoreEditText nameInput;

  @NonNull
  public final CheckBox newsletterCheckBox;

  @NonNull
  public final RemoteTextView newsletterText;

  @NonNull
  public final CoreEditText passwordInput;

  @NonNull
  public final CoreEditText phoneInput;

  /**
   * Works like emailGroup: its visibility change applies to every view it references at once.
   */
  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RegistrationLoadingView loadingView;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final RemoteTextView termsText;

  @NonNull
  public final CoreToast toast;

  /**
   * Fifteen parameters in an order unlike the field declarations. The five CoreEditText inputs,
   * the two CheckBox and the two Group parameters are interleaved, so a misplaced argument of the
   * same type compiles and silently wires, for example, the phone input into emailInput.
   */
  public FragmentRegistrationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox termsCheckBox, @NonNull RemoteTextView termsText,
      @NonNull CheckBox newsletterCheckBox, @NonNull RemoteTextView newsletterText,
      @NonNull CoreEditText emailInput, @NonNull CoreButton submitButton,
      @NonNull CoreEditText passwordInput, @NonNull CoreToast toast,
      @NonNull RegistrationLoadingView loadingView, @NonNull CoreEditText phoneInput,
      @NonNull Group emailGroup, @NonNull CoreEditText nameInput, @NonNull Group phoneGroup,
      @NonNull CoreEditText codeInput) {
    this.rootLayout = rootLayout;
    this.termsCheckBox = termsCheckBox;
    this.termsText = termsText;
    this.newsletterCheckBox = newsletterCheckBox;
    this.newsletterText = newsletterText;
    this.emailInput = emailInput;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.toast = toast;
    this.loadingView = loadingView;
    this.phoneInput = phoneInput;
    this.emailGroup = emailGroup;
    this.nameInput = nameInput;
    this.phoneGroup = phoneGroup;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the constructor's ConstraintLayout, the same object each call.
    return rootLayout;
  }
}
