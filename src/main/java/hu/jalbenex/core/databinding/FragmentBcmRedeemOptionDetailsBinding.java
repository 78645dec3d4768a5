/*
 * Holds direct references to the views of one screen so code can reach them without lookups. These
 * are a root group, four remote text views, a button and a progress bar. The constructor sets
 * every reference once in a public final field, and getRoot also returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

/** The redeem option details screen: the option, the stickers it needs and has, the redeem button. */
public final class FragmentBcmRedeemOptionDetailsBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootLayout;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final RemoteTextView descriptionText;

  @NonNull
  public final RemoteTextView stickersText;

  @NonNull
  public final RemoteTextView errorText;

  @NonNull
  public final CoreButton redeemButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Arguments are matched only by position, and four of them share the type RemoteTextView.
   * Swapping two of those still compiles but points a field at the wrong view.
   */
  public FragmentBcmRedeemOptionDetailsBinding(@NonNull ViewGroup rootLayout, @NonNull RemoteTextView titleText,
      @NonNull RemoteTextView descriptionText, @NonNull RemoteTextView stickersText,
      @NonNull RemoteTextView errorText, @NonNull CoreButton redeemButton, @NonNull ProgressBar progress) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.stickersText = stickersText;
    this.errorText = errorText;
    this.redeemButton = redeemButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
