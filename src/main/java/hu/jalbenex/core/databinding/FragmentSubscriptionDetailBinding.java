/*
 * Holds thirty-five references for a FrameLayout-rooted subscription detail screen, all assigned
 * once in the constructor and final afterwards. Most are text views, either RemoteTextView or
 * plain TextView. There are also several ConstraintLayout sections, a FlexboxLayout, a toolbar, a
 * button and a nested LoadingFullScreenBinding. Callers read the fields directly, and getRoot
 * returns the FrameLayout so the screen can be attached as a whole.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Class describing fragment_subscription_detail.xml data binding.
 *
 */
public final class FragmentSubscriptionDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout inside the FrameLayout root. It is not what getRoot returns, so code
   * attaching the screen must use rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final RemoteTextView subtitleText;

  /**
   * A second FrameLayout besides rootView. The two are different fields and need not be the same
   * view.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final RemoteTextView descriptionText;

  @NonNull
  public final RemoteTextView validityText;

  @NonNull
  public final RemoteTextView benefitText;

  @NonNull
  public final ConstraintLayout benefitsLayout;

  @NonNull
  public final RemoteTextView priceValueText;

  @NonNull
  public final RemoteTextView discountText;

  /**
   * Typed as LoadingFullScreenBinding, not as a View type. Whatever that layout exposes is reached
   * through this reference rather than through fields here.
   */
  @NonNull
  public final LoadingFullScreenBinding loadingBinding;

  @NonNull
  public final RemoteTextView footnoteText;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RemoteTextView infoText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RemoteTextView termsText;

  @NonNull
  public final RemoteTextView policyText;

  @NonNull
  public final CoreButton subscribeButton;

  @NonNull
  public final TextView noteText;

  /**
   * Typed as CoreToolbar despite the appBar name, so only CoreToolbar members are available on it
   * directly.
   */
  @NonNull
  public final CoreToolbar appBar;

  @NonNull
  public final RemoteTextView headerText;

  /**
   * Uses the Flexbox library's FlexboxLayout. Children added here wrap onto new lines as the
   * layout decides; this binding adds none.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final RemoteTextView tagText;

  @NonNull
  public final RemoteTextView tagLabelText;

  @NonNull
  public final RemoteTextView tagValueText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RemoteTextView bottomText;

  /**
   * Arguments are stored in the order the fields are declared. Sixteen RemoteTextView, five
   * TextView, four ConstraintLayout, two FrameLayout and two ImageView parameters share types, so
   * any swap within a type compiles silently and points a field at the wrong view.
   */
  public FragmentSubscriptionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView periodText,
      @NonNull RemoteTextView titleText, @NonNull RemoteTextView subtitleText,
      @NonNull FrameLayout contentFrame, @NonNull CoreToast toast,
      @NonNull RemoteTextView descriptionText, @NonNull RemoteTextView validityText,
      @NonNull RemoteTextView benefitText, @NonNull ConstraintLayout benefitsLayout,
      @NonNull RemoteTextView priceValueText, @NonNull RemoteTextView discountText,
      @NonNull LoadingFullScreenBinding loadingBinding, @NonNull RemoteTextView footnoteText,
      @NonNull LinearLayout buttonRow, @NonNull TextView labelText,
      @NonNull RemoteTextView infoText, @NonNull ConstraintLayout footerLayout,
      @NonNull RemoteTextView termsText, @NonNull RemoteTextView policyText,
      @NonNull CoreButton subscribeButton, @NonNull TextView noteText,
      @NonNull CoreToolbar appBar, @NonNull RemoteTextView headerText,
      @NonNull FlexboxLayout tagsLayout, @NonNull RemoteTextView tagText,
      @NonNull RemoteTextView tagLabelText, @NonNull RemoteTextView tagValueText,
      @NonNull ConstraintLayout summaryLayout, @NonNull ImageView arrowImage,
      @NonNull RemoteTextView bottomText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.periodText = periodText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentFrame = contentFrame;
    this.toast = toast;
    this.descriptionText = descriptionText;
    this.validityText = validityText;
    this.benefitText = benefitText;
    this.benefitsLayout = benefitsLayout;
    this.priceValueText = priceValueText;
    this.discountText = discountText;
    this.loadingBinding = loadingBinding;
    this.footnoteText = footnoteText;
    this.buttonRow = buttonRow;
    this.labelText = labelText;
    this.infoText = infoText;
    this.footerLayout = footerLayout;
    this.termsText = termsText;
    this.policyText = policyText;
    this.subscribeButton = subscribeButton;
    this.noteText = noteText;
    this.appBar = appBar;
    this.headerText = headerText;
    this.tagsLayout = tagsLayout;
    this.tagText = tagText;
    this.tagLabelText = tagLabelText;
    this.tagValueText = tagValueText;
    this.summaryLayout = summaryLayout;
    this.arrowImage = arrowImage;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, the FrameLayout, not rootLayout. The two fields hold different views.
    return rootView;
  }
}
