/*
 * Holds a CoreButton, a RemoteTextView, an ImageView and a RecyclerView under a ViewGroup root,
 * storing them at construction and returning the root from getRoot.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPersonalOffersDialogBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final RemoteTextView remoteText;

  @NonNull
  public final ImageView imageView;

  /**
   * Only the RecyclerView itself is held. The binding sets no adapter or layout manager, and the
   * list shows no items until both are supplied.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPersonalOffersDialogBinding(@NonNull ViewGroup rootView,
      @NonNull CoreButton button, @NonNull RemoteTextView remoteText, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.remoteText = remoteText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
