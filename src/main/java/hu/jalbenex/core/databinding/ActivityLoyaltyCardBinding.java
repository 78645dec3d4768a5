/*
 * View binding that keeps 29 views as final fields set once by the constructor, among them five
 * ConstraintLayouts, five RemoteTextViews, two BlurViews, two CoreToasts, two RecyclerViews, two
 * FrameLayouts and two Lottie-based views. It looks up nothing itself; getRoot hands back the
 * ConstraintLayout passed as rootView. Because so many fields share a type, the constructor's
 * parameter order is the only thing that keeps them apart.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;
import hu.jalbenex.core.ui.common.StartAndLoopLottieView;
import hu.jalbenex.core.ui.common.blurview.BlurView;

public final class ActivityLoyaltyCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * First of two BlurView fields; blurForeground near the end is the other, and swapping their
   * arguments would compile and silently swap them.
   */
  @NonNull
  public final BlurView blurBackground;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View overlayView;

  /**
   * One of two CoreToast fields, the other being toolbarToast; only their parameter positions tell
   * them apart.
   */
  @NonNull
  public final CoreToast toastView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RemoteTextView nameText;

  /**
   * Paired with historyRecyclerView of the same type; the constructor assigns each from its own
   * position in the argument list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Paired with historyFrame, also a FrameLayout, so the two are told apart only by argument
   * position.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final RemoteTextView footerText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView logoImage;

  /**
   * A StartAndLoopLottieView, distinct from animationView below, which is a plain
   * LottieAnimationView.
   */
  @NonNull
  public final StartAndLoopLottieView loaderView;

  @NonNull
  public final RemoteTextView bottomText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RemoteTextView infoText;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final FrameLayout historyFrame;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final RemoteTextView amountText;

  @NonNull
  public final CoreToast toolbarToast;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final BlurView blurForeground;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Takes all 29 views in the same order as the fields and stores each unchanged; several
   * parameters share a type, so the compiler cannot catch a misordered call.
   */
  public ActivityLoyaltyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageView imageView, @NonNull TextView titleText,
      @NonNull BlurView blurBackground, @NonNull ConstraintLayout contentLayout,
      @NonNull View overlayView, @NonNull CoreToast toastView, @NonNull ImageButton closeButton,
      @NonNull RemoteTextView nameText, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout cardsLayout,
      @NonNull RemoteTextView footerText, @NonNull LinearLayout buttonsLayout,
      @NonNull ImageView logoImage, @NonNull StartAndLoopLottieView loaderView,
      @NonNull RemoteTextView bottomText, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView captionText, @NonNull RemoteTextView infoText,
      @NonNull RecyclerView historyRecyclerView, @NonNull FrameLayout historyFrame,
      @NonNull ConstraintLayout detailsLayout, @NonNull RemoteTextView amountText,
      @NonNull CoreToast toolbarToast, @NonNull LottieAnimationView animationView,
      @NonNull BlurView blurForeground, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.blurBackground = blurBackground;
    this.contentLayout = contentLayout;
    this.overlayView = overlayView;
    this.toastView = toastView;
    this.closeButton = closeButton;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.cardsLayout = cardsLayout;
    this.footerText = footerText;
    this.buttonsLayout = buttonsLayout;
    this.logoImage = logoImage;
    this.loaderView = loaderView;
    this.bottomText = bottomText;
    this.headerLayout = headerLayout;
    this.captionText = captionText;
    this.infoText = infoText;
    this.historyRecyclerView = historyRecyclerView;
    this.historyFrame = historyFrame;
    this.detailsLayout = detailsLayout;
    this.amountText = amountText;
    this.toolbarToast = toolbarToast;
    this.animationView = animationView;
    this.blurForeground = blurForeground;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
