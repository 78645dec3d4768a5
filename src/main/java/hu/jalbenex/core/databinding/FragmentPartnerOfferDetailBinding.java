/*
 * Holds twenty-two views of a detail layout plus a nested loading binding, all under a
 * ConstraintLayout root. Among them are two CoreButton controls, two CoreToast views and several
 * grouping containers typed as ConstraintLayout, FrameLayout or plain ViewGroup. Every reference
 * is fixed at construction and never changes, so the binding carries no state beyond which view
 * sits in which field. getRoot returns the outer ConstraintLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPartnerOfferDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ConstraintLayout constraintLayoutFirst;

  @NonNull
  public final RemoteTextView remoteTextFirst;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageViewSecond;

  /**
   * Declared as plain ViewGroup, so only ViewGroup methods are available without a cast. The
   * concrete class is whatever the caller passed in.
   */
  @NonNull
  public final ViewGroup viewGroupFirst;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final ViewGroup viewGroupSecond;

  @NonNull
  public final RemoteTextView remoteTextSecond;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final RemoteTextView remoteTextThird;

  @NonNull
  public final CoreToast toast;

  /**
   * Held as a binding object, not a View, so getRoot never returns it.
   */
  @NonNull
  public final LoadingFullScreenBinding loadingFullScreen;

  /**
   * The second CoreButton, named button2 where the other repeated fields use words such as Second.
   * Both buttons share a type, so only their argument position tells them apart.
   */
  @NonNull
  public final CoreButton button2;

  @NonNull
  public final RemoteTextView remoteTextFourth;

  @NonNull
  public final ConstraintLayout constraintLayoutSecond;

  @NonNull
  public final RemoteTextView remoteTextFifth;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final ConstraintLayout constraintLayoutThird;

  @NonNull
  public final ConstraintLayout constraintLayoutFourth;

  @NonNull
  public final RemoteTextView remoteTextSixth;

  /**
   * The second CoreToast. As with the buttons, the two toasts differ only by where they appear in
   * the constructor call.
   */
  @NonNull
  public final CoreToast toastSecond;

  public FragmentPartnerOfferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFirst, @NonNull ConstraintLayout constraintLayoutFirst,
      @NonNull RemoteTextView remoteTextFirst, @NonNull CoreButton button,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageViewSecond,
      @NonNull ViewGroup viewGroupFirst, @NonNull TextView textViewFirst,
      @NonNull ViewGroup viewGroupSecond, @NonNull RemoteTextView remoteTextSecond,
      @NonNull TextView textViewSecond, @NonNull RemoteTextView remoteTextThird,
      @NonNull CoreToast toast, @NonNull LoadingFullScreenBinding loadingFullScreen,
      @NonNull CoreButton button2, @NonNull RemoteTextView remoteTextFourth,
      @NonNull ConstraintLayout constraintLayoutSecond, @NonNull RemoteTextView remoteTextFifth,
      @NonNull ImageView imageViewThird, @NonNull ConstraintLayout constraintLayoutThird,
      @NonNull ConstraintLayout constraintLayoutFourth, @NonNull RemoteTextView remoteTextSixth,
      @NonNull CoreToast toastSecond) {
    this.rootView = rootView;
    this.imageViewFirst = imageViewFirst;
    this.constraintLayoutFirst = constraintLayoutFirst;
    this.remoteTextFirst = remoteTextFirst;
    this.button = button;
    this.frameLayout = frameLayout;
    this.imageViewSecond = imageViewSecond;
    this.viewGroupFirst = viewGroupFirst;
    this.textViewFirst = textViewFirst;
    this.viewGroupSecond = viewGroupSecond;
    this.remoteTextSecond = remoteTextSecond;
    this.textViewSecond = textViewSecond;
    this.remoteTextThird = remoteTextThird;
    this.toast = toast;
    this.loadingFullScreen = loadingFullScreen;
    this.button2 = button2;
    this.remoteTextFourth = remoteTextFourth;
    this.constraintLayoutSecond = constraintLayoutSecond;
    this.remoteTextFifth = remoteTextFifth;
    this.imageViewThird = imageViewThird;
    this.constraintLayoutThird = constraintLayoutThird;
    this.constraintLayoutFourth = constraintLayoutFourth;
    this.remoteTextSixth = remoteTextSixth;
    this.toastSecond = toastSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
