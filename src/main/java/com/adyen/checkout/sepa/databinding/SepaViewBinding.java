/*
 * Binds a SepaView root to a text input, an IbanInput and two TextInputLayouts as a ViewBinding;
 * the constructor stores each reference once in a public final field, and getRoot returns the
 * root.
 */
package com.adyen.checkout.sepa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.sepa.internal.ui.view.IbanInput;
import com.adyen.checkout.sepa.internal.ui.view.SepaView;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SepaViewBinding implements ViewBinding {
  @NonNull
  public final SepaView rootView;

  @NonNull
  public final AdyenTextInputEditText inputEdit;

  /**
   * ibanInput is typed as IbanInput rather than AdyenTextInputEditText, so through this field only
   * IbanInput's members are reachable, not those of the shared edit-field class.
   */
  @NonNull
  public final IbanInput ibanInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  public SepaViewBinding(@NonNull SepaView rootView, @NonNull AdyenTextInputEditText inputEdit,
      @NonNull IbanInput ibanInput, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.ibanInput = ibanInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
