package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.FixedCoreSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root and swipeRefreshLayout share one type and are passed as separate arguments.
 */
public final class FragmentRewardsSubscriptionsBinding implements ViewBinding {
  @NonNull
  public final FixedCoreSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView subscriptionsList;

  @NonNull
  public final FixedCoreSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nothing here checks whether rootView and swipeRefreshLayout are the same instance, so callers
   * should not assume either way.
   */
  public FragmentRewardsSubscriptionsBinding(@NonNull FixedCoreSwipeRefreshLayout rootView,
      @NonNull RecyclerView subscriptionsList,
      @NonNull FixedCoreSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.subscriptionsList = subscriptionsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
