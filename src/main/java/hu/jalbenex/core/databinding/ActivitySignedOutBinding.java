/*
 * View binding that keeps a ConstraintLayout root and one CoreButton, both assigned once by the
 * constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

public final class ActivitySignedOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreButton signOutButton;

  /**
   * Both views are stored unchanged and without checks.
   */
  public ActivitySignedOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreButton signOutButton) {
    this.rootView = rootView;
    this.signOutButton = signOutButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
