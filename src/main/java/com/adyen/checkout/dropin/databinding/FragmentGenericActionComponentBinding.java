/*
 * Groups a LinearLayout root with a button, a component view and a text view as one ViewBinding.
 * Each view is a public final field set once in the constructor, and getRoot hands back the root.
 */
package com.adyen.checkout.dropin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.ui.core.AdyenComponentView;
import com.google.android.material.button.MaterialButton;

public final class FragmentGenericActionComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AdyenComponentView componentView;

  @NonNull
  public final TextView textView;

  public FragmentGenericActionComponentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull AdyenComponentView componentView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.componentView = componentView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
