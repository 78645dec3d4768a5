/*
 * Keeps a dialog's views under a root group: a badge image, two Lottie animation views, a close
 * icon and two text lines. The constructor sets all of them once in public final fields.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** The milestone celebration's views (fragment_milestone_dialog), bound by MilestoneDialogBinder. */
public final class FragmentMilestoneDialogBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LottieAnimationView badgeAnimation;

  @NonNull
  public final LottieAnimationView badgeLoopAnimation;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView tierName;

  @NonNull
  public final TextView title;

  /**
   * Two LottieAnimationView and two ImageView parameters are told apart only by position. Swapping
   * a pair compiles but binds each field to the other view.
   */
  public FragmentMilestoneDialogBinding(@NonNull ViewGroup rootView, @NonNull ImageView badge,
      @NonNull LottieAnimationView badgeAnimation, @NonNull LottieAnimationView badgeLoopAnimation,
      @NonNull ImageView closeIcon, @NonNull TextView tierName, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeAnimation = badgeAnimation;
    this.badgeLoopAnimation = badgeLoopAnimation;
    this.closeIcon = closeIcon;
    this.tierName = tierName;
    this.title = title;
  }

  /**
   * Returns the root as a plain View, the same object on each call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
