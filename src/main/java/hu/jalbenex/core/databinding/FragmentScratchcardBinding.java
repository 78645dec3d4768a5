/*
 * Collects the views of a scratchcard screen under a FrameLayout root. They are card and cover
 * images, a ScratchableScratchcardLayer, a ParticleView, two Lottie animations, five text views, a
 * button, a toast, a LockableScrollView and a nested loading binding. Every field is final and set
 * once by the constructor, and getRoot returns the FrameLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.LockableScrollView;
import hu.jalbenex.core.ui.common.RemoteTextView;
import hu.jalbenex.core.ui.common.scratchcard.ScratchableScratchcardLayer;
import hu.jalbenex.core.ui.scratchcard.ParticleView;

public final class FragmentScratchcardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * winAnimation and particleAnimation are held in separate fields, so starting or stopping one
   * through this binding does not touch the other.
   */
  @NonNull
  public final LottieAnimationView winAnimation;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final LoadingFullScreenBinding loading;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final LottieAnimationView particleAnimation;

  @NonNull
  public final RemoteTextView priceText;

  @NonNull
  public final ParticleView particleView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final RemoteTextView messageText;

  /**
   * The field is held as its own scratch-layer type, so its specific methods can be called without
   * a cast.
   */
  @NonNull
  public final ScratchableScratchcardLayer scratchLayer;

  /**
   * The field is typed as LockableScrollView rather than a plain ScrollView, so callers get that
   * class's own methods through it without a cast.
   */
  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final RemoteTextView footerText;

  @NonNull
  public final RemoteTextView hintText;

  /**
   * Takes sixteen parameters, several of which share a type: five RemoteTextView, two ImageView
   * and two LottieAnimationView. Position alone wires them to their fields, so passing hintText in
   * footerText's slot compiles and silently swaps the two views.
   */
  public FragmentScratchcardBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView winAnimation, @NonNull CoreToast toast,
      @NonNull LoadingFullScreenBinding loading, @NonNull RemoteTextView titleText,
      @NonNull LottieAnimationView particleAnimation, @NonNull RemoteTextView priceText,
      @NonNull ParticleView particleView, @NonNull ImageView cardImage,
      @NonNull RemoteTextView messageText, @NonNull ScratchableScratchcardLayer scratchLayer,
      @NonNull LockableScrollView scrollView, @NonNull ImageView coverImage,
      @NonNull CoreButton button, @NonNull RemoteTextView footerText,
      @NonNull RemoteTextView hintText) {
    this.rootView = rootView;
    this.winAnimation = winAnimation;
    this.toast = toast;
    this.loading = loading;
    this.titleText = titleText;
    this.particleAnimation = particleAnimation;
    this.priceText = priceText;
    this.particleView = particleView;
    this.cardImage = cardImage;
    this.messageText = messageText;
    this.scratchLayer = scratchLayer;
    this.scrollView = scrollView;
    this.coverImage = coverImage;
    this.button = button;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
