/*
 * Holds the views of a stored-card picker under a FrameLayout root: a RecyclerView of cards, a
 * button, a toast, a separate error toast and a nested loading binding. The fields are final and
 * set once by the constructor, and getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;

public final class FragmentSelectStoredCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final LoadingFullScreenBinding loading;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final CoreToast errorToast;

  /**
   * toast comes third and errorToast last among the parameters. Both are CoreToast, so swapping
   * them compiles but wires each field to the other view.
   */
  public FragmentSelectStoredCardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cardList, @NonNull CoreToast toast,
      @NonNull LoadingFullScreenBinding loading, @NonNull CoreButton button,
      @NonNull CoreToast errorToast) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.toast = toast;
    this.loading = loading;
    this.button = button;
    this.errorToast = errorToast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
