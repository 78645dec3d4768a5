/*
 * Keeps a screen's title, description and continue button. bind finds them by id under a given
 * root, and the constructor fixes them in final fields.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CoreButton;

/** Binds fragment_signup_success.xml: greeting, description and the continue button. */
public final class FragmentSignupSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CoreButton continueButton;

  public FragmentSignupSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull CoreButton continueButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.continueButton = continueButton;
  }

  /**
   * The view must be the LinearLayout root, or the cast throws ClassCastException. An id absent
   * from that root yields null, which is passed on unchecked.
   */
  @NonNull
  public static FragmentSignupSuccessBinding bind(@NonNull View view) {
    // Each findViewById result is cast to its parameter's type, so a view of another class under
    // that id fails here with ClassCastException.
    return new FragmentSignupSuccessBinding((LinearLayout) view, view.findViewById(R.id.titleText),
        view.findViewById(R.id.descriptionText), view.findViewById(R.id.continueButton));
  }

  /**
   * Narrows the return type to LinearLayout, so callers skip the cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
