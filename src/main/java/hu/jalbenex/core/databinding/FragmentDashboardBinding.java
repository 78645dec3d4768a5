/*
 * Keeps one screen's views in final fields, all supplied once by the constructor. They are a
 * linear-layout root, an image view, an error text, a SwipeRefreshLayout with a RecyclerView, and
 * a toast.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreToast;

/**
 * Binds fragment_dashboard.xml: the header with the inbox icon, the pull-to-refresh feed and the
 * line telling that the feed could not be loaded, and the screen's toast.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView inboxButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView dashboardList;

  @NonNull
  public final CoreToast toast;

  public FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView inboxButton,
      @NonNull TextView errorText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView dashboardList, @NonNull CoreToast toast) {
    this.rootView = rootView;
    this.inboxButton = inboxButton;
    this.errorText = errorText;
    this.refreshLayout = refreshLayout;
    this.dashboardList = dashboardList;
    this.toast = toast;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the root's own type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
