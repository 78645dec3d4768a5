/*
 * Keeps a subscription screen's views: four text lines, four action buttons, a toast and a
 * full-screen loading part. The constructor fixes all of them once in public final fields. The
 * frame-layout root is also returned by getRoot, typed as FrameLayout.
 */
package hu.jalbenex.core.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;

/** Binds fragment_edit_subscription.xml: the subscription, its card and billing address, and the actions. */
public final class FragmentEditSubscriptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView billingAddressText;

  @NonNull
  public final CoreButton changeCardButton;

  @NonNull
  public final CoreButton changeBillingAddressButton;

  @NonNull
  public final CoreButton loyaltyCardButton;

  @NonNull
  public final CoreButton cancelButton;

  @NonNull
  public final CoreToast toast;

  /**
   * Held as a LoadingFullScreenBinding rather than as a view, so the loading part's own members
   * are reached through this object.
   */
  @NonNull
  public final LoadingFullScreenBinding loadingFullScreen;

  /**
   * Takes eleven positional arguments, including four TextView and four CoreButton. Swapping two
   * of the same type compiles but makes a field point at the wrong view, so every caller must keep
   * this exact order.
   */
  public FragmentEditSubscriptionBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull TextView statusText, @NonNull TextView cardText, @NonNull TextView billingAddressText,
      @NonNull CoreButton changeCardButton, @NonNull CoreButton changeBillingAddressButton,
      @NonNull CoreButton loyaltyCardButton, @NonNull CoreButton cancelButton, @NonNull CoreToast toast,
      @NonNull LoadingFullScreenBinding loadingFullScreen) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.statusText = statusText;
    this.cardText = cardText;
    this.billingAddressText = billingAddressText;
    this.changeCardButton = changeCardButton;
    this.changeBillingAddressButton = changeBillingAddressButton;
    this.loyaltyCardButton = loyaltyCardButton;
    this.cancelButton = cancelButton;
    this.toast = toast;
    this.loadingFullScreen = loadingFullScreen;
  }

  /**
   * Returns the FrameLayout type itself, so callers skip a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
