/*
 * View binding whose root is a ScrollView rather than a ConstraintLayout; it keeps two CheckBoxes,
 * each followed by a RemoteTextView, plus a constraint Group, a ProgressBar, a CoreButton and a
 * footer RemoteTextView.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class ActivityReconsentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * consentCheckBox and privacyCheckBox have the same type, as do their RemoteTextViews, so only
   * parameter order separates the two pairs.
   */
  @NonNull
  public final CheckBox consentCheckBox;

  @NonNull
  public final RemoteTextView consentText;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final RemoteTextView privacyText;

  /**
   * An androidx constraint Group, which applies visibility changes to all the views it references
   * at once.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoreButton confirmButton;

  @NonNull
  public final RemoteTextView footerText;

  /**
   * Arguments come in field order, checkbox then its text for each pair; nothing is looked up or
   * checked here.
   */
  public ActivityReconsentBinding(@NonNull ScrollView rootView, @NonNull CheckBox consentCheckBox,
      @NonNull RemoteTextView consentText, @NonNull CheckBox privacyCheckBox,
      @NonNull RemoteTextView privacyText, @NonNull Group groupView,
      @NonNull ProgressBar progressBar, @NonNull CoreButton confirmButton,
      @NonNull RemoteTextView footerText) {
    this.rootView = rootView;
    this.consentCheckBox = consentCheckBox;
    this.consentText = consentText;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyText = privacyText;
    this.groupView = groupView;
    this.progressBar = progressBar;
    this.confirmButton = confirmButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
