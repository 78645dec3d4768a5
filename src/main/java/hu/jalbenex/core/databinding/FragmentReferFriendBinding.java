/*
 * Holds final references to a refer-a-friend screen's ConstraintLayout root, its texts, a share
 * container, an invite button and a toast. Everything is fixed at construction; getRoot returns
 * the ConstraintLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentReferFriendBinding implements ViewBinding {
  @NonNull
  public final RemoteTextView codeText;

  @NonNull
  public final RemoteTextView descriptionText;

  @NonNull
  public final CoreButton inviteButton;

  /**
   * Unlike the screen's other texts, this one is a plain TextView rather than a RemoteTextView.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RemoteTextView rewardText;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final CoreToast toast;

  /**
   * Title, description, code and reward texts are all RemoteTextView and sit next to each other in
   * the parameter list, so a swap among them compiles but shows each value in the wrong place.
   */
  public FragmentReferFriendBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RemoteTextView titleText, @NonNull RemoteTextView descriptionText,
      @NonNull RemoteTextView codeText, @NonNull RemoteTextView rewardText,
      @NonNull TextView footerText, @NonNull LinearLayout shareContainer,
      @NonNull CoreButton inviteButton, @NonNull CoreToast toast) {
    this.rootLayout = rootLayout;
    this.codeText = codeText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.inviteButton = inviteButton;
    this.rewardText = rewardText;
    this.shareContainer = shareContainer;
    this.titleText = titleText;
    this.toast = toast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
