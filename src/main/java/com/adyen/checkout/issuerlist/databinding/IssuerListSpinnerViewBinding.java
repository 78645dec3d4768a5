/*
 * Pairs an IssuerListSpinnerView root with an AppCompatSpinner as a ViewBinding whose public final
 * fields are set once by the constructor.
 */
package com.adyen.checkout.issuerlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.issuerlist.internal.ui.view.IssuerListSpinnerView;

public final class IssuerListSpinnerViewBinding implements ViewBinding {
  @NonNull
  public final IssuerListSpinnerView rootView;

  @NonNull
  public final AppCompatSpinner spinner;

  public IssuerListSpinnerViewBinding(@NonNull IssuerListSpinnerView rootView,
      @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  /**
   * Returns the custom root typed only as View; callers that need IssuerListSpinnerView members
   * can read the rootView field instead of casting.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
