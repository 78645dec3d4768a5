/*
 * Holds an ImageView, a CoreButton and two RemoteTextView labels under a root typed only as
 * ViewGroup. Construction stores each reference, and getRoot returns that root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentOngoingTransactionDialogBinding implements ViewBinding {
  /**
   * Typed as the general ViewGroup, so any ViewGroup subclass is accepted. Callers that need a
   * specific layout class must cast.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final RemoteTextView remoteTextFirst;

  @NonNull
  public final RemoteTextView remoteTextSecond;

  public FragmentOngoingTransactionDialogBinding(@NonNull ViewGroup rootView,
      @NonNull ImageView imageView, @NonNull CoreButton button,
      @NonNull RemoteTextView remoteTextFirst, @NonNull RemoteTextView remoteTextSecond) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.button = button;
    this.remoteTextFirst = remoteTextFirst;
    this.remoteTextSecond = remoteTextSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
