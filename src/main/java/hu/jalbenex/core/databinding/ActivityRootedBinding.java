/*
 * View binding holding a ConstraintLayout root, a CoreButton and a RemoteTextView as final fields
 * assigned once.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class ActivityRootedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreButton retryButton;

  @NonNull
  public final RemoteTextView messageText;

  /**
   * Stores the three views as passed; getRoot later returns the ConstraintLayout given here.
   */
  public ActivityRootedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreButton retryButton, @NonNull RemoteTextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
