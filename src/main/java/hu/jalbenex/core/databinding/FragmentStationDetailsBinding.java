/*
 * Binds a station details screen under a ConstraintLayout root, alongside a LinearLayout and a
 * toolbar. The bottom-sheet views live in a nested FragmentStationDetailsBottomSheetBinding rather
 * than in this class. All fields are final and set once by the constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreToolbar;

public final class FragmentStationDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Reach the sheet's views through this field, as in bottomSheet.titleText. bottomSheet.getRoot()
   * returns the sheet's ViewGroup, not this screen's ConstraintLayout.
   */
  @NonNull
  public final FragmentStationDetailsBottomSheetBinding bottomSheet;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoreToolbar toolbar;

  public FragmentStationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentStationDetailsBottomSheetBinding bottomSheet,
      @NonNull LinearLayout contentLayout, @NonNull CoreToolbar toolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
