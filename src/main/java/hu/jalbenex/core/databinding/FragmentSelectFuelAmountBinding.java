/*
 * Binds a fuel-amount entry screen under a ConstraintLayout root: a CoreEditText for input, two
 * text views and a toolbar. The constructor stores each of them once in a final field, and callers
 * reach them directly.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreEditText;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentSelectFuelAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreEditText amountInput;

  /**
   * labelText and valueText are both RemoteTextView and sit next to each other in the constructor,
   * so their order there decides which field gets which view.
   */
  @NonNull
  public final RemoteTextView labelText;

  @NonNull
  public final RemoteTextView valueText;

  @NonNull
  public final CoreToolbar toolbar;

  public FragmentSelectFuelAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreEditText amountInput, @NonNull RemoteTextView labelText,
      @NonNull RemoteTextView valueText, @NonNull CoreToolbar toolbar) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.labelText = labelText;
    this.valueText = valueText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
