/*
 * Gathers eighteen view references from one ConstraintLayout-rooted layout into final fields that
 * the constructor sets once. Callers build it from views already found in the inflated tree and
 * then read the fields directly. getRoot returns the ConstraintLayout, so a host can attach the
 * whole layout through the ViewBinding interface without knowing the concrete class.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hu.jalbenex.core.ui.common.CoreSearchEditText;
import hu.jalbenex.core.ui.common.CoreSwipeRefreshLayout;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Class describing fragment_station_finder.xml data binding.
 *
 */
public final class FragmentMileTorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stationList;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final CoreSwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RemoteTextView textView;

  /**
   * Declared only as ViewGroup, so code using it gets ViewGroup methods and needs a cast for
   * anything more specific.
   */
  @NonNull
  public final ViewGroup container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatingActionButton secondFab;

  @NonNull
  public final RemoteTextView secondTextView;

  @NonNull
  public final CoreToast secondToast;

  @NonNull
  public final CoreToast thirdToast;

  @NonNull
  public final CoreSearchEditText searchEditText;

  @NonNull
  public final RemoteTextView emptyText;

  @NonNull
  public final RecyclerView listView;

  /**
   * Kept as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CoreSwipeRefreshLayout secondRefreshLayout;

  /**
   * Parameters map one to one onto the fields in declaration order. Several share a type: three
   * RecyclerView, three CoreToast, three RemoteTextView, two FloatingActionButton and two
   * CoreSwipeRefreshLayout. Swapping two arguments of the same type still compiles but wires the
   * wrong view to a field.
   */
  public FragmentMileTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stationList, @NonNull RecyclerView resultList,
      @NonNull CoreSwipeRefreshLayout refreshLayout, @NonNull CoreToast toast,
      @NonNull FloatingActionButton fab, @NonNull RemoteTextView textView,
      @NonNull ViewGroup container, @NonNull FrameLayout frame,
      @NonNull FloatingActionButton secondFab, @NonNull RemoteTextView secondTextView,
      @NonNull CoreToast secondToast, @NonNull CoreToast thirdToast,
      @NonNull CoreSearchEditText searchEditText, @NonNull RemoteTextView emptyText,
      @NonNull RecyclerView listView, @NonNull View divider,
      @NonNull CoreSwipeRefreshLayout secondRefreshLayout) {
    this.rootView = rootView;
    this.stationList = stationList;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.toast = toast;
    this.fab = fab;
    this.textView = textView;
    this.container = container;
    this.frame = frame;
    this.secondFab = secondFab;
    this.secondTextView = secondTextView;
    this.secondToast = secondToast;
    this.thirdToast = thirdToast;
    this.searchEditText = searchEditText;
    this.emptyText = emptyText;
    this.listView = listView;
    this.divider = divider;
    this.secondRefreshLayout = secondRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object as the public rootView field, so both ways of reaching the root
    // always agree.
    return rootView;
  }
}
