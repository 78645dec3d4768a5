/*
 * View binding for a toolbar layout with a ConstraintLayout root, back and menu ImageButtons, a
 * RemoteTextView title and a TextView subtitle. Unlike the other bindings here it offers a static
 * bind that finds the child views by id under a given root and passes them to the constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class CoreToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the views in the order given; bind passes them in this same order.
   */
  public CoreToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton menuButton, @NonNull RemoteTextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /** Binds the views of core_toolbar under its root [rootView]. */
  @NonNull
  public static CoreToolbarBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so any other view type throws ClassCastException;
    // findViewById returns null for an id missing from the root, and that null is stored
    // unchecked.
    return new CoreToolbarBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.menuButton),
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.subtitleText));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
