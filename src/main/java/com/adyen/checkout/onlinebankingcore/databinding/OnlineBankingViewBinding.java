/*
 * Binds an OnlineBankingView root to a dropdown, a TextInputLayout and a TextView as a
 * ViewBinding; the constructor assigns every field once, and getRoot returns the root typed as
 * View.
 */
package com.adyen.checkout.onlinebankingcore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.onlinebankingcore.internal.ui.OnlineBankingView;
import com.google.android.material.textfield.TextInputLayout;

public final class OnlineBankingViewBinding implements ViewBinding {
  @NonNull
  public final OnlineBankingView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView dropdown;

  /**
   * This binding declares no separate edit field, so the dropdown is the only text-entry view
   * among its fields.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView textView;

  public OnlineBankingViewBinding(@NonNull OnlineBankingView rootView,
      @NonNull AppCompatAutoCompleteTextView dropdown, @NonNull TextInputLayout inputLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.inputLayout = inputLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
