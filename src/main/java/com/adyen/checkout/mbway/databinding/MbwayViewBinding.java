/*
 * Binds an MbWayView root to a dropdown and to one text input with its TextInputLayout, each
 * exposed as a public final field fixed at construction. getRoot hands back the root as a plain
 * View.
 */
package com.adyen.checkout.mbway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.mbway.internal.ui.view.MbWayView;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MbwayViewBinding implements ViewBinding {
  @NonNull
  public final MbWayView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView dropdown;

  @NonNull
  public final AdyenTextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  public MbwayViewBinding(@NonNull MbWayView rootView,
      @NonNull AppCompatAutoCompleteTextView dropdown, @NonNull AdyenTextInputEditText inputEdit,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
