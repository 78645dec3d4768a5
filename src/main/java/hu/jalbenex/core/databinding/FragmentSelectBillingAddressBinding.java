/*
 * Holds the views of a billing-address picker under a FrameLayout root. They are a RecyclerView of
 * addresses, an icon, a text view, a button and two toasts. The references are final and set only
 * in the constructor, and getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentSelectBillingAddressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RemoteTextView emptyText;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final CoreToast errorToast;

  /**
   * There are two CoreToast parameters, toast in third place and errorToast in last place.
   * Swapping them still compiles, so argument order is the only thing that keeps each field
   * pointing at its intended view.
   */
  public FragmentSelectBillingAddressBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addressList, @NonNull CoreToast toast, @NonNull ImageView iconImage,
      @NonNull RemoteTextView emptyText, @NonNull CoreButton button,
      @NonNull CoreToast errorToast) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.toast = toast;
    this.iconImage = iconImage;
    this.emptyText = emptyText;
    this.button = button;
    this.errorToast = errorToast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
