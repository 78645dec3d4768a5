/*
 * Holds two FixedCoreSwipeRefreshLayout references and a RecyclerView, set by the constructor.
 * getRoot returns the one passed as rootSwipeRefresh, so the root is itself a refresh layout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.FixedCoreSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentRewardsBcmBinding implements ViewBinding {
  @NonNull
  public final FixedCoreSwipeRefreshLayout nestedSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixedCoreSwipeRefreshLayout rootSwipeRefresh;

  /**
   * Root and nested refresh layouts share a type, so exchanging the first and third arguments
   * compiles but makes getRoot return the other layout.
   */
  public FragmentRewardsBcmBinding(@NonNull FixedCoreSwipeRefreshLayout rootSwipeRefresh,
      @NonNull RecyclerView recyclerView,
      @NonNull FixedCoreSwipeRefreshLayout nestedSwipeRefresh) {
    this.rootSwipeRefresh = rootSwipeRefresh;
    this.nestedSwipeRefresh = nestedSwipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootSwipeRefresh;
  }
}
