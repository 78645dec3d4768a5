/*
 * Holds the views of one layout under a ConstraintLayout root: a close CoreButton, two ImageViews,
 * and title, description, progress and points texts. It also holds a Material
 * LinearProgressIndicator and a Group. The constructor stores each reference unchanged, and
 * getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentBadgeDetailDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreButton closeButton;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final RemoteTextView badgeTitleText;

  @NonNull
  public final RemoteTextView badgeDescriptionText;

  @NonNull
  public final ImageView badgeImage;

  /**
   * A LinearProgressIndicator from Material Components fills the bar from 0 up to its max, which
   * is 100 by default. A progress value of 40 therefore fills 40 percent of the bar.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Hiding this Group hides each view its layout references, so several progress views can be
   * hidden in one call.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final RemoteTextView progressText;

  @NonNull
  public final RemoteTextView pointsText;

  public FragmentBadgeDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoreButton closeButton, @NonNull ImageView badgeIcon,
      @NonNull RemoteTextView badgeTitleText, @NonNull RemoteTextView badgeDescriptionText,
      @NonNull ImageView badgeImage, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull Group progressGroup, @NonNull RemoteTextView progressText,
      @NonNull RemoteTextView pointsText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.badgeIcon = badgeIcon;
    this.badgeTitleText = badgeTitleText;
    this.badgeDescriptionText = badgeDescriptionText;
    this.badgeImage = badgeImage;
    this.progressIndicator = progressIndicator;
    this.progressGroup = progressGroup;
    this.progressText = progressText;
    this.pointsText = pointsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
