/*
 * Holds a ConstraintLayout root with a GridLayout, two Buttons and two TextViews, all stock
 * Android widgets with no Core components. The constructor stores the references and getRoot
 * returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPerformanceTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  /**
   * The two Button parameters share a type, and so do the two TextView parameters, so within each
   * pair only the First/Second order decides which field gets which view.
   */
  public FragmentPerformanceTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout gridLayout, @NonNull Button buttonFirst, @NonNull Button buttonSecond,
      @NonNull TextView textViewFirst, @NonNull TextView textViewSecond) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
