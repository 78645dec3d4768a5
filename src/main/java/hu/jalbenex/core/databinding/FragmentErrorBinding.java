/*
 * Keeps an error screen's title, description and close button. bind finds them by id under a given
 * root and hands them to the constructor, which fixes them in final fields.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CoreButton;

/** Binds fragment_error.xml: title, description (with the error code) and the close button. */
public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CoreButton closeButton;

  public FragmentErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull CoreButton closeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.closeButton = closeButton;
  }

  /**
   * The view passed in must be the LinearLayout root, or the cast throws ClassCastException. An id
   * missing from that root yields null from findViewById, and the null is passed on unchecked.
   */
  @NonNull
  public static FragmentErrorBinding bind(@NonNull View view) {
    // findViewById infers its return type from each parameter, so a view of another class under
    // that id fails here with ClassCastException.
    return new FragmentErrorBinding((LinearLayout) view, view.findViewById(R.id.titleText),
        view.findViewById(R.id.descriptionText), view.findViewById(R.id.closeButton));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
