/*
 * Wraps a LinearLayout root and a single AppCompatTextView as a ViewBinding; both are fixed at
 * construction, and getRoot returns the root, not the text view.
 */
package com.adyen.checkout.ui.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Both arguments are stored as given, with no null check.
   */
  public SimpleTextItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
