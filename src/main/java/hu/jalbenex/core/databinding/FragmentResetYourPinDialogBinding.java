/*
 * Holds final references to a PIN reset dialog's root ViewGroup, its icon and its confirm button,
 * set by the constructor; getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

public final class FragmentResetYourPinDialogBinding implements ViewBinding {
  @NonNull
  public final CoreButton confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ViewGroup rootLayout;

  /**
   * Order is root, icon, button. The references are final, so the binding cannot be pointed at
   * other views later.
   */
  public FragmentResetYourPinDialogBinding(@NonNull ViewGroup rootLayout,
      @NonNull ImageView iconImage, @NonNull CoreButton confirmButton) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
