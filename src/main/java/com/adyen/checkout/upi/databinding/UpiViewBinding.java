/*
 * Binds a UPIView root to two MaterialButtons, a MaterialButtonToggleGroup, a text input with its
 * layout and two TextViews as one ViewBinding. The constructor stores all eight references once in
 * public final fields, and getRoot returns the root typed as View.
 */
package com.adyen.checkout.upi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.upi.internal.ui.view.UPIView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class UpiViewBinding implements ViewBinding {
  @NonNull
  public final UPIView rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AdyenTextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Held as a separate field next to firstButton and secondButton; this class adds no listener or
   * checked state to any of them and only stores the references.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  /**
   * Arguments follow the field declaration order. The two buttons share a type, as do the two text
   * views, so swapping either pair still compiles but binds the wrong view.
   */
  public UpiViewBinding(@NonNull UPIView rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull AdyenTextInputEditText inputEdit,
      @NonNull TextInputLayout inputLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull MaterialButtonToggleGroup toggleGroup) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.toggleGroup = toggleGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
