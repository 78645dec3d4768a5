/*
 * Holds final references to a quit dialog's ConstraintLayout root, its icon, its confirm button
 * and three RemoteTextView texts for title, body and footer. Everything is set once in the
 * constructor, and getRoot returns the ConstraintLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentQuitFuelingDialogBinding implements ViewBinding {
  @NonNull
  public final RemoteTextView bodyText;

  @NonNull
  public final CoreButton confirmButton;

  @NonNull
  public final RemoteTextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RemoteTextView titleText;

  /**
   * Title, body and footer share the RemoteTextView type, so passing them in the wrong slots
   * compiles yet puts each text on the wrong field; the order expected is title, icon, button,
   * body, footer.
   */
  public FragmentQuitFuelingDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RemoteTextView titleText, @NonNull ImageView iconImage,
      @NonNull CoreButton confirmButton, @NonNull RemoteTextView bodyText,
      @NonNull RemoteTextView footerText) {
    this.rootLayout = rootLayout;
    this.bodyText = bodyText;
    this.confirmButton = confirmButton;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
