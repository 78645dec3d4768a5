/*
 * Keeps references to the twelve views of a ConstraintLayout-rooted screen in final fields that
 * the constructor assigns once. The screen combines an edit text, a seek bar, three RecyclerViews,
 * a toolbar, a refresh layout and a button. Code holding the binding reads the fields directly,
 * and getRoot gives the outer ConstraintLayout for attaching the screen.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreEditText;
import hu.jalbenex.core.ui.common.CoreSeekBar;
import hu.jalbenex.core.ui.common.CoreSwipeRefreshLayout;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Class describing fragment_station_finder_filter.xml data binding.
 *
 */
public final class FragmentMileTorFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreEditText editText;

  @NonNull
  public final CoreToast toast;

  /**
   * A second ConstraintLayout, distinct from rootView. Code that needs the outermost view must use
   * rootView or getRoot, not this one.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final CoreSeekBar seekBar;

  @NonNull
  public final RecyclerView thirdRecycler;

  @NonNull
  public final RemoteTextView textView;

  @NonNull
  public final CoreToolbar toolbar;

  @NonNull
  public final CoreSwipeRefreshLayout refreshLayout;

  @NonNull
  public final CoreButton button;

  /**
   * Arguments are stored in declaration order. There are three RecyclerView parameters (first,
   * second, third) and two ConstraintLayout parameters, so mixing up same-typed arguments compiles
   * but binds the wrong list or layout.
   */
  public FragmentMileTorFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreEditText editText, @NonNull CoreToast toast,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView firstRecycler,
      @NonNull RecyclerView secondRecycler, @NonNull CoreSeekBar seekBar,
      @NonNull RecyclerView thirdRecycler, @NonNull RemoteTextView textView,
      @NonNull CoreToolbar toolbar, @NonNull CoreSwipeRefreshLayout refreshLayout,
      @NonNull CoreButton button) {
    this.rootView = rootView;
    this.editText = editText;
    this.toast = toast;
    this.contentLayout = contentLayout;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.seekBar = seekBar;
    this.thirdRecycler = thirdRecycler;
    this.textView = textView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, the outer ConstraintLayout, not contentLayout.
    return rootView;
  }
}
