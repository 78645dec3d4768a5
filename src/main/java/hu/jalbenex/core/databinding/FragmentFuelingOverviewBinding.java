/*
 * Keeps one screen's views under a constraint-layout root: a toolbar, four remote text lines, a
 * toast, a pay button and a loading part. The constructor fixes all of them once in final fields.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;

/** The order overview: station and pump, amount, the paying card, the billing address, and pay. */
public final class FragmentFuelingOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreToolbar toolbar;

  @NonNull
  public final RemoteTextView stationText;

  @NonNull
  public final RemoteTextView amountText;

  @NonNull
  public final RemoteTextView cardText;

  @NonNull
  public final RemoteTextView billingAddressText;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final CoreButton payButton;

  /**
   * A LoadingFullScreenBinding rather than a view, so the loading part's own members are reached
   * through it.
   */
  @NonNull
  public final LoadingFullScreenBinding loading;

  /**
   * Four RemoteTextView arguments follow each other: station, amount, card, then billing address.
   * They are matched only by position, so a swap compiles but points a field at another line.
   */
  public FragmentFuelingOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull CoreToolbar toolbar,
      @NonNull RemoteTextView stationText, @NonNull RemoteTextView amountText, @NonNull RemoteTextView cardText,
      @NonNull RemoteTextView billingAddressText, @NonNull CoreToast toast, @NonNull CoreButton payButton,
      @NonNull LoadingFullScreenBinding loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stationText = stationText;
    this.amountText = amountText;
    this.cardText = cardText;
    this.billingAddressText = billingAddressText;
    this.toast = toast;
    this.payButton = payButton;
    this.loading = loading;
  }

  /**
   * Returns the root typed only as View; rootView keeps the ConstraintLayout type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
