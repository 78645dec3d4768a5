/*
 * Holds final references to every view of a purchase confirmation screen, each handed in once
 * through the constructor and never reassigned. getRoot exposes the FrameLayout containing them.
 * The loading views are reached through the nested LoadingFullScreenBinding object, not through
 * fields here.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPurchaseFlowConfirmationBinding implements ViewBinding {
  @NonNull
  public final RemoteTextView amountText;

  @NonNull
  public final CoreButton confirmButton;

  @NonNull
  public final RemoteTextView dateText;

  @NonNull
  public final RemoteTextView descriptionText;

  @NonNull
  public final RemoteTextView footerText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Stored as a binding object rather than a View, so the loading layout's widgets are reached
   * through its own fields.
   */
  @NonNull
  public final LoadingFullScreenBinding loadingBinding;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RemoteTextView messageText;

  @NonNull
  public final RemoteTextView priceText;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final CoreToast toast;

  /**
   * Parameter order differs from field order. Seven of the parameters share the RemoteTextView
   * type, so two swapped text arguments still compile but wire the wrong view to a field.
   */
  public FragmentPurchaseFlowConfirmationBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView iconImage, @NonNull RemoteTextView titleText,
      @NonNull RemoteTextView descriptionText, @NonNull CoreButton confirmButton,
      @NonNull TextView statusText, @NonNull CoreToast toast, @NonNull RemoteTextView messageText,
      @NonNull LoadingFullScreenBinding loadingBinding, @NonNull RemoteTextView priceText,
      @NonNull RemoteTextView dateText, @NonNull RemoteTextView amountText,
      @NonNull RemoteTextView footerText) {
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.confirmButton = confirmButton;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.loadingBinding = loadingBinding;
    this.statusText = statusText;
    this.messageText = messageText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.toast = toast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the rootLayout given to the constructor, the same object on every call.
    return rootLayout;
  }
}
