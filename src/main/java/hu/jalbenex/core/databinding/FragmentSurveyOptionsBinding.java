/*
 * Keeps five references for a ConstraintLayout-rooted survey options screen: a title, a toast and
 * two option layouts. The constructor assigns them once, callers read the fields directly, and
 * getRoot returns the outer ConstraintLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Class describing fragment_survey_options.xml data binding.
 *
 */
public final class FragmentSurveyOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final ConstraintLayout firstOptionLayout;

  @NonNull
  public final ConstraintLayout secondOptionLayout;

  /**
   * There are three ConstraintLayout parameters: the root and both options. Exchanging the two
   * option layouts compiles but swaps which view each field names.
   */
  public FragmentSurveyOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteTextView titleText, @NonNull CoreToast toast,
      @NonNull ConstraintLayout firstOptionLayout,
      @NonNull ConstraintLayout secondOptionLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toast = toast;
    this.firstOptionLayout = firstOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, not either option layout, even though all three share the ConstraintLayout
    // type.
    return rootView;
  }
}
