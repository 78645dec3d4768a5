/*
 * Holds final references to a sticker-restore dialog's ConstraintLayout root, title text, icon, a
 * content container ViewGroup and a confirm button. All are fixed at construction, and getRoot
 * returns the ConstraintLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentRestoreStickersDialogBinding implements ViewBinding {
  /**
   * Typed only as ViewGroup, so callers can add or remove children but get no layout-specific
   * methods.
   */
  @NonNull
  public final ViewGroup contentContainer;

  @NonNull
  public final CoreButton confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RemoteTextView titleText;

  /**
   * Expected order is root, title, icon, container, button, which differs from the field
   * declaration order.
   */
  public FragmentRestoreStickersDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RemoteTextView titleText, @NonNull ImageView iconImage,
      @NonNull ViewGroup contentContainer, @NonNull CoreButton confirmButton) {
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
