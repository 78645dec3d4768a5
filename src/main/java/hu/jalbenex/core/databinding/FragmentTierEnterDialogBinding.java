/*
 * Holds a dialog's views and can build itself from an inflated root. bind looks each view up by
 * id, turns the three benefit rows into ItemTierEnterBenefitBinding objects through that class's
 * bind, and passes everything to the constructor. The fields are public final, so a binding stays
 * tied to the views it was made from.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CoreButton;

/** The tier-up celebration's views (fragment_tier_enter_dialog). */
public final class FragmentTierEnterDialogBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LottieAnimationView badgeAnimation;

  @NonNull
  public final LottieAnimationView badgeLoopAnimation;

  /**
   * Typed as plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View tierBenefits;

  /**
   * The benefit rows are held as nested binding objects rather than views, so each row's parts are
   * reached through it.
   */
  @NonNull
  public final ItemTierEnterBenefitBinding firstBenefit;

  @NonNull
  public final ItemTierEnterBenefitBinding secondBenefit;

  @NonNull
  public final ItemTierEnterBenefitBinding thirdBenefit;

  @NonNull
  public final CoreButton nextButton;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Several arguments share a type: two TextView, two LottieAnimationView and three
   * ItemTierEnterBenefitBinding. A swap within one of those groups compiles but binds the wrong
   * view.
   */
  public FragmentTierEnterDialogBinding(@NonNull ViewGroup rootView, @NonNull TextView title,
      @NonNull TextView subTitle, @NonNull LottieAnimationView badgeAnimation,
      @NonNull LottieAnimationView badgeLoopAnimation, @NonNull View tierBenefits,
      @NonNull ItemTierEnterBenefitBinding firstBenefit, @NonNull ItemTierEnterBenefitBinding secondBenefit,
      @NonNull ItemTierEnterBenefitBinding thirdBenefit, @NonNull CoreButton nextButton,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
    this.badgeAnimation = badgeAnimation;
    this.badgeLoopAnimation = badgeLoopAnimation;
    this.tierBenefits = tierBenefits;
    this.firstBenefit = firstBenefit;
    this.secondBenefit = secondBenefit;
    this.thirdBenefit = thirdBenefit;
    this.nextButton = nextButton;
    this.closeIcon = closeIcon;
  }

  /**
   * The view must be a ViewGroup, or the cast throws ClassCastException. Any id missing from it
   * gives null from findViewById, passed on without a check.
   */
  @NonNull
  public static FragmentTierEnterDialogBinding bind(@NonNull View view) {
    // Arguments follow the constructor's order. Each benefit row is bound here, with one
    // ItemTierEnterBenefitBinding.bind call per row id.
    return new FragmentTierEnterDialogBinding((ViewGroup) view, view.findViewById(R.id.title),
        view.findViewById(R.id.subTitle), view.findViewById(R.id.badgeAnimation),
        view.findViewById(R.id.badgeLoopAnimation), view.findViewById(R.id.tierBenefits),
        ItemTierEnterBenefitBinding.bind(view.findViewById(R.id.firstBenefit)),
        ItemTierEnterBenefitBinding.bind(view.findViewById(R.id.secondBenefit)),
        ItemTierEnterBenefitBinding.bind(view.findViewById(R.id.thirdBenefit)),
        view.findViewById(R.id.nextButton), view.findViewById(R.id.closeIcon));
  }

  /**
   * Returns the root typed as View; rootView keeps the ViewGroup type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
