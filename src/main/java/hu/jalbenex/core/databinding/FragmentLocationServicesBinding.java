/*
 * Keeps a screen's two controls, a button and a text, under a linear-layout root. bind finds them
 * by id in a given root, and the constructor fixes them in final fields.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CoreButton;

/** Binds fragment_location_services.xml: the allow button and the skip text. */
public final class FragmentLocationServicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoreButton allowButton;

  @NonNull
  public final TextView skipText;

  public FragmentLocationServicesBinding(@NonNull LinearLayout rootView,
      @NonNull CoreButton allowButton, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.skipText = skipText;
  }

  /**
   * The view must be the LinearLayout root, or the cast throws ClassCastException. A missing id
   * gives null, which is passed on unchecked.
   */
  @NonNull
  public static FragmentLocationServicesBinding bind(@NonNull View view) {
    // The generic findViewById takes its type from each parameter, so a view of another class
    // under that id fails with ClassCastException.
    return new FragmentLocationServicesBinding((LinearLayout) view,
        view.findViewById(R.id.allowButton), view.findViewById(R.id.skipText));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
