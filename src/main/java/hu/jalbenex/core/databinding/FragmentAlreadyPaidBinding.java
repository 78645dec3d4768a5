/*
 * Pairs a ConstraintLayout root with one CoreButton. The constructor stores both as given and
 * getRoot returns the root, leaving all click handling to whoever holds the binding.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

public final class FragmentAlreadyPaidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreButton doneButton;

  public FragmentAlreadyPaidBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreButton doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
