/*
 * Holds ten references for a ScrollView-rooted screen with a retry button, a content
 * ConstraintLayout, five RemoteTextViews and two images. The constructor assigns each final field
 * once, callers read them directly, and getRoot returns the ScrollView so the whole screen can be
 * attached.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Class describing fragment_unable_to_reserve_pump.xml data binding.
 *
 */
public final class FragmentUnableToReservePumpBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CoreButton retryButton;

  /**
   * The ConstraintLayout inside the ScrollView root. Layout changes to the content go here, while
   * getRoot yields the outer ScrollView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final RemoteTextView messageText;

  @NonNull
  public final RemoteTextView reasonText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RemoteTextView hintText;

  @NonNull
  public final RemoteTextView footerText;

  /**
   * Arguments are stored in declaration order. Five RemoteTextView and two ImageView parameters
   * share types, so swapping firstImage and secondImage, for example, compiles but shows each
   * image in the other's place.
   */
  public FragmentUnableToReservePumpBinding(@NonNull ScrollView rootView,
      @NonNull CoreButton retryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull RemoteTextView titleText,
      @NonNull RemoteTextView messageText, @NonNull RemoteTextView reasonText,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull RemoteTextView hintText, @NonNull RemoteTextView footerText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.reasonText = reasonText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ScrollView, so whatever attaches this binding gets scrolling around
    // contentLayout.
    return rootView;
  }
}
