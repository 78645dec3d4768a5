/*
 * Binds a PayByBankView root to a text input with its layout, a RecyclerView and a TextView as one
 * ViewBinding. Each view is held in a public final field set once, and getRoot returns the root as
 * a View.
 */
package com.adyen.checkout.paybybank.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.paybybank.internal.ui.view.PayByBankView;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PayByBankViewBinding implements ViewBinding {
  @NonNull
  public final PayByBankView rootView;

  @NonNull
  public final AdyenTextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Parameters run inputEdit, recyclerView, inputLayout, textView, which differs from the order
   * the fields are declared in; callers must pass the arguments in this parameter order.
   */
  public PayByBankViewBinding(@NonNull PayByBankView rootView,
      @NonNull AdyenTextInputEditText inputEdit, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout inputLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
