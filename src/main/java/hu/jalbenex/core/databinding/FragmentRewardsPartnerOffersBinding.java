/*
 * Holds refresh layouts and a RecyclerView for a partner-offers screen, and bind can build an
 * instance from an existing view. bind finds the RecyclerView by id under the root, casts the root
 * to FixedCoreSwipeRefreshLayout and passes it for both refresh-layout fields. A missing list view
 * ends in an exception naming the id.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.FixedCoreSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.jalbenex.core.R;

public final class FragmentRewardsPartnerOffersBinding implements ViewBinding {
  @NonNull
  public final FixedCoreSwipeRefreshLayout nestedSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FixedCoreSwipeRefreshLayout rootSwipeRefresh;

  public FragmentRewardsPartnerOffersBinding(
      @NonNull FixedCoreSwipeRefreshLayout rootSwipeRefresh, @NonNull RecyclerView recyclerView,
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

  @NonNull
  public static FragmentRewardsPartnerOffersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break straight to the error path below, while success
    // returns from inside; id is declared outside so that path can name it.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so nestedSwipeRefresh and rootSwipeRefresh end up
      // as one object, and a root of another type throws ClassCastException.
      FixedCoreSwipeRefreshLayout nestedSwipeRefresh = (FixedCoreSwipeRefreshLayout) rootView;

      return new FragmentRewardsPartnerOffersBinding((FixedCoreSwipeRefreshLayout) rootView,
          recyclerView, nestedSwipeRefresh);
    }
    // Turns the numeric id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
