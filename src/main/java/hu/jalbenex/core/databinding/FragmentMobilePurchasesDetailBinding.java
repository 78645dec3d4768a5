/*
 * Holds final references to twenty-seven views of a detail layout, plus its ConstraintLayout root.
 * Every view is passed in through one constructor and stored unchanged, so the binding keeps no
 * other state and any field can be read once construction returns. getRoot exposes the root for
 * attaching to a parent.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentMobilePurchasesDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The RemoteTextView fields are numbered First through Fourteenth in declaration order,
   * interleaved with the other views rather than grouped. The constructor takes them in the same
   * interleaved order.
   */
  @NonNull
  public final RemoteTextView remoteTextFirst;

  /**
   * The inner ConstraintLayout fields are numbered from Second to Fifth; there is no
   * constraintLayoutFirst.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSecond;

  @NonNull
  public final RemoteTextView remoteTextSecond;

  @NonNull
  public final RemoteTextView remoteTextThird;

  @NonNull
  public final RemoteTextView remoteTextFourth;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final ConstraintLayout constraintLayoutThird;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final RemoteTextView remoteTextFifth;

  @NonNull
  public final RemoteTextView remoteTextSixth;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final RemoteTextView remoteTextSeventh;

  @NonNull
  public final RemoteTextView remoteTextEighth;

  @NonNull
  public final ConstraintLayout constraintLayoutFourth;

  @NonNull
  public final RemoteTextView remoteTextNinth;

  @NonNull
  public final RemoteTextView remoteTextTenth;

  @NonNull
  public final RemoteTextView remoteTextEleventh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LottieAnimationView from the Lottie library. The binding only holds it, so starting or
   * stopping playback is up to the caller.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout constraintLayoutFifth;

  @NonNull
  public final RemoteTextView remoteTextTwelfth;

  @NonNull
  public final RemoteTextView remoteTextThirteenth;

  @NonNull
  public final RemoteTextView remoteTextFourteenth;

  public FragmentMobilePurchasesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteTextView remoteTextFirst,
      @NonNull ConstraintLayout constraintLayoutSecond, @NonNull RemoteTextView remoteTextSecond,
      @NonNull RemoteTextView remoteTextThird, @NonNull RemoteTextView remoteTextFourth,
      @NonNull ImageView imageViewFirst, @NonNull TextView textViewFirst,
      @NonNull TextView textViewSecond, @NonNull CoreToast toast,
      @NonNull ConstraintLayout constraintLayoutThird, @NonNull TextView textViewThird,
      @NonNull ImageView imageViewSecond, @NonNull RemoteTextView remoteTextFifth,
      @NonNull RemoteTextView remoteTextSixth, @NonNull ImageView imageViewThird,
      @NonNull RemoteTextView remoteTextSeventh, @NonNull RemoteTextView remoteTextEighth,
      @NonNull ConstraintLayout constraintLayoutFourth, @NonNull RemoteTextView remoteTextNinth,
      @NonNull RemoteTextView remoteTextTenth, @NonNull RemoteTextView remoteTextEleventh,
      @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout constraintLayoutFifth, @NonNull RemoteTextView remoteTextTwelfth,
      @NonNull RemoteTextView remoteTextThirteenth, @NonNull RemoteTextView remoteTextFourteenth) {
    // Each assignment keeps the reference as given. The views are neither inspected nor modified.
    this.rootView = rootView;
    this.remoteTextFirst = remoteTextFirst;
    this.constraintLayoutSecond = constraintLayoutSecond;
    this.remoteTextSecond = remoteTextSecond;
    this.remoteTextThird = remoteTextThird;
    this.remoteTextFourth = remoteTextFourth;
    this.imageViewFirst = imageViewFirst;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.toast = toast;
    this.constraintLayoutThird = constraintLayoutThird;
    this.textViewThird = textViewThird;
    this.imageViewSecond = imageViewSecond;
    this.remoteTextFifth = remoteTextFifth;
    this.remoteTextSixth = remoteTextSixth;
    this.imageViewThird = imageViewThird;
    this.remoteTextSeventh = remoteTextSeventh;
    this.remoteTextEighth = remoteTextEighth;
    this.constraintLayoutFourth = constraintLayoutFourth;
    this.remoteTextNinth = remoteTextNinth;
    this.remoteTextTenth = remoteTextTenth;
    this.remoteTextEleventh = remoteTextEleventh;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
    this.constraintLayoutFifth = constraintLayoutFifth;
    this.remoteTextTwelfth = remoteTextTwelfth;
    this.remoteTextThirteenth = remoteTextThirteenth;
    this.remoteTextFourteenth = remoteTextFourteenth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Always returns the outer ConstraintLayout, never one of the inner ConstraintLayout fields.
    return rootView;
  }
}
