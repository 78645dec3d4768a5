/*
 * Gathers the views of one layout into final fields: a ConstraintLayout root, several nested
 * layouts, TextView and RemoteTextView labels, an ImageView, a CoreToast and a Lottie animation
 * view. A caller builds the binding once with every reference and then reads the fields directly,
 * instead of searching the view tree. getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentActivityDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final RemoteTextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RemoteTextView descriptionText;

  @NonNull
  public final RemoteTextView referenceText;

  @NonNull
  public final RemoteTextView titleText;

  /**
   * LottieAnimationView comes from the Lottie library and plays animations loaded from JSON. This
   * class only holds it and starts nothing.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RemoteTextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView timeText;

  public FragmentActivityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionsLayout, @NonNull RemoteTextView amountText,
      @NonNull TextView dateText, @NonNull TextView footnoteText, @NonNull CoreToast toast,
      @NonNull ConstraintLayout detailsLayout, @NonNull ImageView activityIcon,
      @NonNull TextView hintText, @NonNull ConstraintLayout footerLayout,
      @NonNull RemoteTextView descriptionText, @NonNull RemoteTextView referenceText,
      @NonNull RemoteTextView titleText, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView labelText,
      @NonNull RemoteTextView valueText, @NonNull TextView statusText,
      @NonNull LinearLayout contentLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.amountText = amountText;
    this.dateText = dateText;
    this.footnoteText = footnoteText;
    this.toast = toast;
    this.detailsLayout = detailsLayout;
    this.activityIcon = activityIcon;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
    this.descriptionText = descriptionText;
    this.referenceText = referenceText;
    this.titleText = titleText;
    this.loadingAnimation = loadingAnimation;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.timeText = timeText;
  }

  /**
   * Returns the same object stored in rootView, widened to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
