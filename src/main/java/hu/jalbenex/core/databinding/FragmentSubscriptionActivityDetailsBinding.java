/*
 * Collects the eleven views of a ConstraintLayout-rooted details screen into final fields set by
 * one constructor. Text appears in both RemoteTextView and plain TextView fields, alongside a
 * Lottie animation view and two nested ConstraintLayouts. Callers read the fields directly, and
 * getRoot supplies the outer ConstraintLayout for attaching.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Class describing fragment_subscription_activity_details.xml data binding.
 *
 */
public final class FragmentSubscriptionActivityDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final RemoteTextView dateText;

  @NonNull
  public final RemoteTextView priceText;

  /**
   * Declared as a plain TextView, like footerText, unlike the RemoteTextView fields. Only TextView
   * members are reachable on it without a cast.
   */
  @NonNull
  public final TextView statusText;

  /**
   * A view from the Lottie library. The binding only stores it, so starting or stopping the
   * animation is up to the code holding this binding.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RemoteTextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Parameter order follows field order. Four RemoteTextView, two TextView and three
   * ConstraintLayout parameters share types, so a swapped argument compiles yet binds the wrong
   * view.
   */
  public FragmentSubscriptionActivityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreToast toast, @NonNull ConstraintLayout headerLayout,
      @NonNull RemoteTextView titleText, @NonNull RemoteTextView dateText,
      @NonNull RemoteTextView priceText, @NonNull TextView statusText,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout contentLayout,
      @NonNull RemoteTextView detailText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.toast = toast;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, the outer ConstraintLayout, rather than headerLayout or contentLayout.
    return rootView;
  }
}
