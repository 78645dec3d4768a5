/*
 * Holds a ConstraintLayout root and one CoreButton, both final and set by the constructor. getRoot
 * returns the root, and the button is the only other view exposed to callers.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

public final class FragmentSignedOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreButton signInButton;

  public FragmentSignedOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreButton signInButton) {
    this.rootView = rootView;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
