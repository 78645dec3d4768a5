/*
 * Holds direct references to the views of one layout, a FrameLayout root with a RecyclerView, two
 * CoreToast views and a nested loading binding, so callers reach them without lookups. The
 * constructor stores each reference once.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreToast;

public final class FragmentCynoNorDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoreToast toast;

  /**
   * Held as a binding object rather than a View, so getRoot never returns it and its parts are
   * reached through it.
   */
  @NonNull
  public final LoadingFullScreenBinding loadingFullScreen;

  @NonNull
  public final CoreToast toastSecond;

  public FragmentCynoNorDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CoreToast toast,
      @NonNull LoadingFullScreenBinding loadingFullScreen, @NonNull CoreToast toastSecond) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toast = toast;
    this.loadingFullScreen = loadingFullScreen;
    this.toastSecond = toastSecond;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, which is the same instance on every call
   * because rootView is final.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
