/*
 * Holds an ImageView, five RemoteTextView labels and one CoreButton under a root typed as
 * ViewGroup. The constructor assigns each reference once, in declaration order, and getRoot
 * returns the root. The binding has no text or click handling of its own.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPaymentAuthFailedDialogBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RemoteTextView remoteTextFirst;

  @NonNull
  public final RemoteTextView remoteTextSecond;

  @NonNull
  public final RemoteTextView remoteTextThird;

  @NonNull
  public final RemoteTextView remoteTextFourth;

  @NonNull
  public final RemoteTextView remoteTextFifth;

  @NonNull
  public final CoreButton button;

  /**
   * Five RemoteTextView parameters come in a row, so an argument shifted by one place still
   * compiles and moves every later label. Keep them in First-to-Fifth order.
   */
  public FragmentPaymentAuthFailedDialogBinding(@NonNull ViewGroup rootView,
      @NonNull ImageView imageView, @NonNull RemoteTextView remoteTextFirst,
      @NonNull RemoteTextView remoteTextSecond, @NonNull RemoteTextView remoteTextThird,
      @NonNull RemoteTextView remoteTextFourth, @NonNull RemoteTextView remoteTextFifth,
      @NonNull CoreButton button) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.remoteTextFirst = remoteTextFirst;
    this.remoteTextSecond = remoteTextSecond;
    this.remoteTextThird = remoteTextThird;
    this.remoteTextFourth = remoteTextFourth;
    this.remoteTextFifth = remoteTextFifth;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
