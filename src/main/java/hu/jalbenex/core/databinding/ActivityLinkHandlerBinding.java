/*
 * View binding that keeps five views, a ConstraintLayout root, a CoreToast, a ProgressBar, a
 * CoreToolbar and a WebView, as final fields set once by the constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;

public final class ActivityLinkHandlerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoreToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Stores each argument as given without lookup or null checks, so callers must pass views
   * matching these fields in this order.
   */
  public ActivityLinkHandlerBinding(@NonNull ConstraintLayout rootView, @NonNull CoreToast toast,
      @NonNull ProgressBar progressBar, @NonNull CoreToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toast = toast;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
