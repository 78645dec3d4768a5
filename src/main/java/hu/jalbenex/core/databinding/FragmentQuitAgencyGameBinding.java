/*
 * Holds final references to a quit confirmation's root, title text, icon and confirm button. The
 * root is typed only as ViewGroup, so code using rootLayout sees no layout-specific methods;
 * getRoot returns that root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentQuitAgencyGameBinding implements ViewBinding {
  @NonNull
  public final CoreButton confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ViewGroup rootLayout;

  @NonNull
  public final RemoteTextView titleText;

  /**
   * Arguments come as root, title, icon, button, which differs from the field declaration order; a
   * call site must follow this parameter list.
   */
  public FragmentQuitAgencyGameBinding(@NonNull ViewGroup rootLayout,
      @NonNull RemoteTextView titleText, @NonNull ImageView iconImage,
      @NonNull CoreButton confirmButton) {
    this.rootLayout = rootLayout;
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
