/*
 * Ties a rating dialog's LinearLayout root to its icon, a content container, a divider and two
 * nested bindings, RateMyShoppingDialogRateBinding and RateMyShoppingDialogThankYouBinding.
 * Callers reach the widgets of each part through those nested objects; getRoot returns the
 * LinearLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentRateMyShoppingDialogBinding implements ViewBinding {
  @NonNull
  public final ViewGroup contentContainer;

  /**
   * Typed only as View, so it offers no methods beyond the base View class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RateMyShoppingDialogRateBinding rateBinding;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RateMyShoppingDialogThankYouBinding thankYouBinding;

  /**
   * The two nested bindings are stored as objects, not views. Both nested bindings are required
   * here, so the dialog always holds both parts.
   */
  public FragmentRateMyShoppingDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView iconImage, @NonNull RateMyShoppingDialogRateBinding rateBinding,
      @NonNull RateMyShoppingDialogThankYouBinding thankYouBinding,
      @NonNull ViewGroup contentContainer, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.rateBinding = rateBinding;
    this.thankYouBinding = thankYouBinding;
    this.contentContainer = contentContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
