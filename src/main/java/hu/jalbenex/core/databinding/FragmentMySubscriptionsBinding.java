/*
 * Binds a ConstraintLayout root to a RecyclerView and a nested loading binding, storing both at
 * construction and returning the root from getRoot.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMySubscriptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding object, not a View, so getRoot does not hand it out and callers go through this
   * field to reach it.
   */
  @NonNull
  public final LoadingFullScreenBinding loadingFullScreen;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMySubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingFullScreenBinding loadingFullScreen, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingFullScreen = loadingFullScreen;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
