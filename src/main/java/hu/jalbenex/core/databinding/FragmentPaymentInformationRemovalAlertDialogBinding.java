/*
 * Holds four RemoteTextView labels, an ImageView and a CoreButton under a root typed as ViewGroup.
 * Each reference is assigned once from the constructor, and getRoot returns the root without
 * touching the children.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPaymentInformationRemovalAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final RemoteTextView remoteTextFirst;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final RemoteTextView remoteTextSecond;

  @NonNull
  public final RemoteTextView remoteTextThird;

  @NonNull
  public final RemoteTextView remoteTextFourth;

  /**
   * The first label comes before the image and button, and the other three come at the end. Since
   * all four labels share a type, only their position tells them apart.
   */
  public FragmentPaymentInformationRemovalAlertDialogBinding(@NonNull ViewGroup rootView,
      @NonNull RemoteTextView remoteTextFirst, @NonNull ImageView imageView,
      @NonNull CoreButton button, @NonNull RemoteTextView remoteTextSecond,
      @NonNull RemoteTextView remoteTextThird, @NonNull RemoteTextView remoteTextFourth) {
    this.rootView = rootView;
    this.remoteTextFirst = remoteTextFirst;
    this.imageView = imageView;
    this.button = button;
    this.remoteTextSecond = remoteTextSecond;
    this.remoteTextThird = remoteTextThird;
    this.remoteTextFourth = remoteTextFourth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
