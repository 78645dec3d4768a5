/*
 * Holds a ConstraintLayout root and one ImageView as final fields, each set once by the
 * constructor. getRoot returns the root typed as a plain View, which is what the ViewBinding
 * interface expects.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DashboardSectionWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView welcomeImage;

  public DashboardSectionWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView welcomeImage) {
    this.rootView = rootView;
    this.welcomeImage = welcomeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
