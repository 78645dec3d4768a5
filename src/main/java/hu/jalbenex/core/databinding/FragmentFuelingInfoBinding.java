/*
 * Keeps a constraint-layout root with a CoreToolbar and two remote text views, all stored once by
 * the constructor in public final fields.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;

/** The fuelling under way: the station and pump, and what the pump reports now. */
public final class FragmentFuelingInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreToolbar toolbar;

  @NonNull
  public final RemoteTextView stationText;

  @NonNull
  public final RemoteTextView stateText;

  /**
   * stationText and stateText share a type, so every call must keep the order: station first, then
   * state.
   */
  public FragmentFuelingInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CoreToolbar toolbar,
      @NonNull RemoteTextView stationText, @NonNull RemoteTextView stateText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stationText = stationText;
    this.stateText = stateText;
  }

  /**
   * Returns the constraint layout typed only as View; rootView keeps the ConstraintLayout type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
