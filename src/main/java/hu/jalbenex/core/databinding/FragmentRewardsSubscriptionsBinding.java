/*
 * Holds final references to a swipe-to-refresh root and a RecyclerView for a subscriptions list.
 * The constructor sets them once, and getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import hu.jalbenex.core.ui.common.CoreSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentRewardsSubscriptionsBinding implements ViewBinding {
  @NonNull
  public final CoreSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView subscriptionsList;

  /**
   * This field has the same type as rootView but is kept separately. The constructor does not
   * check whether the two arguments are the same object.
   */
  @NonNull
  public final CoreSwipeRefreshLayout swipeRefreshLayout;

  public FragmentRewardsSubscriptionsBinding(@NonNull CoreSwipeRefreshLayout rootView,
      @NonNull RecyclerView subscriptionsList,
      @NonNull CoreSwipeRefreshLayout swipeRefreshLayout) {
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
