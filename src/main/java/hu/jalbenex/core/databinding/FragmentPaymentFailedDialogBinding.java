/*
 * Holds an ImageView, a CoreButton and two RemoteTextView labels under a ViewGroup root, exposing
 * the root through getRoot.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPaymentFailedDialogBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RemoteTextView remoteTextFirst;

  @NonNull
  public final RemoteTextView remoteTextSecond;

  /**
   * The constructor takes imageView before button, while the fields declare button first.
   * Assignments go by name, so the declaration order has no effect and callers must follow this
   * parameter list.
   */
  public FragmentPaymentFailedDialogBinding(@NonNull ViewGroup rootView,
      @NonNull ImageView imageView, @NonNull CoreButton button,
      @NonNull RemoteTextView remoteTextFirst, @NonNull RemoteTextView remoteTextSecond) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.remoteTextFirst = remoteTextFirst;
    this.remoteTextSecond = remoteTextSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
