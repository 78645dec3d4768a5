/*
 * Gathers a recent-activity screen's ConstraintLayout root with a list container, a RecyclerView,
 * a CoreSwipeRefreshLayout, a CoreToast and a nested LoadingFullScreenBinding. Every reference is
 * final and set by the constructor, and getRoot returns the ConstraintLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreSwipeRefreshLayout;
import hu.jalbenex.core.ui.common.CoreToast;

public final class FragmentRecentActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout listContainer;

  /**
   * A binding object, not a View; the loading layout's widgets are reached through its own fields.
   */
  @NonNull
  public final LoadingFullScreenBinding loadingBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CoreSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CoreToast toast;

  /**
   * Parameter order is root, container, toast, loading binding, list, refresh layout, which
   * differs from the declaration order of the fields.
   */
  public FragmentRecentActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout listContainer, @NonNull CoreToast toast,
      @NonNull LoadingFullScreenBinding loadingBinding, @NonNull RecyclerView recyclerView,
      @NonNull CoreSwipeRefreshLayout swipeRefresh) {
    this.rootLayout = rootLayout;
    this.listContainer = listContainer;
    this.loadingBinding = loadingBinding;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toast = toast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
