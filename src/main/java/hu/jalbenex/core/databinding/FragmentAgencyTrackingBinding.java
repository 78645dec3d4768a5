/*
 * Holds the views of a layout with an image, a title, date and status texts, three step texts and
 * a divider under a ConstraintLayout root. It also holds a CoreToast and a nested
 * LoadingFullScreenBinding. A caller builds it once with every reference and reads the fields
 * directly; getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentAgencyTrackingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView trackingImage;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final LoadingFullScreenBinding loadingScreen;

  @NonNull
  public final RemoteTextView stepOneText;

  @NonNull
  public final RemoteTextView stepTwoText;

  @NonNull
  public final RemoteTextView stepThreeText;

  /**
   * Typed as a plain View, so any view class the layout places here fits this field.
   */
  @NonNull
  public final View divider;

  /**
   * The three step texts are consecutive RemoteTextView parameters, so passing them in another
   * order compiles but stores each under the wrong field.
   */
  public FragmentAgencyTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView trackingImage, @NonNull RemoteTextView titleText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull CoreToast toast,
      @NonNull LoadingFullScreenBinding loadingScreen, @NonNull RemoteTextView stepOneText,
      @NonNull RemoteTextView stepTwoText, @NonNull RemoteTextView stepThreeText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.trackingImage = trackingImage;
    this.titleText = titleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.toast = toast;
    this.loadingScreen = loadingScreen;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
