/*
 * Holds a ConstraintLayout root with a WebView, a ProgressBar, a CoreButton and a CoreToast, all
 * passed to the constructor and kept unchanged; getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;

public final class FragmentAgencyGameDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreButton playButton;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * A WebView runs no JavaScript until its WebSettings enable it. This binding configures nothing,
   * so that setup belongs to whatever code uses the field.
   */
  @NonNull
  public final WebView gameWebView;

  public FragmentAgencyGameDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreButton playButton, @NonNull CoreToast toast,
      @NonNull ProgressBar loadingProgress, @NonNull WebView gameWebView) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.toast = toast;
    this.loadingProgress = loadingProgress;
    this.gameWebView = gameWebView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
