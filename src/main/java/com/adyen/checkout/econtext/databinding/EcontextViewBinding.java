/*
 * Holds an EContextView root together with a dropdown and four numbered input fields, each with
 * its own TextInputLayout, as one ViewBinding. The constructor stores every reference once in a
 * public final field, and getRoot returns the root, typed as the custom view here but exposed as a
 * plain View.
 */
package com.adyen.checkout.econtext.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.econtext.internal.ui.view.EContextView;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EcontextViewBinding implements ViewBinding {
  @NonNull
  public final EContextView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView dropdown;

  @NonNull
  public final AdyenTextInputEditText firstInput;

  @NonNull
  public final AdyenTextInputEditText secondInput;

  @NonNull
  public final AdyenTextInputEditText thirdInput;

  @NonNull
  public final AdyenTextInputEditText fourthInput;

  /**
   * Each layout field corresponds to the edit field of the same ordinal, such as firstInputLayout
   * with firstInput, by name only; nothing in this class links the two.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  /**
   * Arguments run dropdown, then the four edits, then the four layouts in the same order. Swapping
   * two arguments of the same type still compiles but binds the wrong view.
   */
  public EcontextViewBinding(@NonNull EContextView rootView,
      @NonNull AppCompatAutoCompleteTextView dropdown,
      @NonNull AdyenTextInputEditText firstInput, @NonNull AdyenTextInputEditText secondInput,
      @NonNull AdyenTextInputEditText thirdInput, @NonNull AdyenTextInputEditText fourthInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
