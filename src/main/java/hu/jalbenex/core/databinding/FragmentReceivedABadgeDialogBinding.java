/*
 * Holds final references to a badge dialog's FrameLayout root, icon, confirm button and three
 * RemoteTextView texts for title, message and footer. All are set once by the constructor, and
 * getRoot returns the FrameLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentReceivedABadgeDialogBinding implements ViewBinding {
  @NonNull
  public final CoreButton confirmButton;

  @NonNull
  public final RemoteTextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RemoteTextView messageText;

  @NonNull
  public final RemoteTextView titleText;

  /**
   * Order is root, icon, title, message, button, footer. Title, message and footer share one type,
   * so a swap among them still compiles but binds the wrong text.
   */
  public FragmentReceivedABadgeDialogBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView iconImage, @NonNull RemoteTextView titleText,
      @NonNull RemoteTextView messageText, @NonNull CoreButton confirmButton,
      @NonNull RemoteTextView footerText) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
