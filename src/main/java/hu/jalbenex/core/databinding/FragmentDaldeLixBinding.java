/*
 * Holds the views of one inflated layout as public final fields, so callers reach them directly
 * instead of looking them up by id. The constructor fills all four fields once, and getRoot hands
 * back the FrameLayout root to whoever attaches the layout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Class describing fragment_station_prefilter.xml data binding.
 *
 */
public final class FragmentDaldeLixBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RemoteTextView textView;

  public FragmentDaldeLixBinding(@NonNull FrameLayout rootView,
      @NonNull CoreButton button, @NonNull RecyclerView filterList,
      @NonNull RemoteTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.filterList = filterList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
