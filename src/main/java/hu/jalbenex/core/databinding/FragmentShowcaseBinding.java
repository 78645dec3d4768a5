/*
 * Gathers several shared widgets under a ScrollView root: four CoreButton fields, a
 * RemoteCheckBox, a CoreDropdown, a CoreEditText and three plain TextView labels. Each reference
 * is final and set only in the constructor, and getRoot returns the ScrollView, which holds them
 * all for display.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreDropdown;
import hu.jalbenex.core.ui.common.CoreEditText;
import hu.jalbenex.core.ui.common.RemoteCheckBox;

public final class FragmentShowcaseBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CoreButton primaryButton;

  @NonNull
  public final RemoteCheckBox checkBox;

  @NonNull
  public final CoreDropdown dropdown;

  @NonNull
  public final CoreEditText editText;

  @NonNull
  public final CoreButton secondaryButton;

  @NonNull
  public final CoreButton tertiaryButton;

  /**
   * This button is held like the other three, and nothing in this binding sets its enabled state.
   */
  @NonNull
  public final CoreButton disabledButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  /**
   * With four CoreButton and three TextView parameters, order matters. For example, passing
   * disabledButton second would store it in primaryButton with no compile error.
   */
  public FragmentShowcaseBinding(@NonNull ScrollView rootView,
      @NonNull CoreButton primaryButton, @NonNull RemoteCheckBox checkBox,
      @NonNull CoreDropdown dropdown, @NonNull CoreEditText editText,
      @NonNull CoreButton secondaryButton, @NonNull CoreButton tertiaryButton,
      @NonNull CoreButton disabledButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.checkBox = checkBox;
    this.dropdown = dropdown;
    this.editText = editText;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.disabledButton = disabledButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
