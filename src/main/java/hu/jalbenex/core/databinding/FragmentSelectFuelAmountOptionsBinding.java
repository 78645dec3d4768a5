/*
 * Binds a screen offering two fuel-amount options, held as two option containers with matching
 * text and RadioButton fields. It also holds title, subtitle, price, note, amount and footer
 * texts, an icon, a button, a toolbar, a toast and a nested loading binding. A constraint Group
 * and one plain TextView complete the set. All twenty references are final and set once by the
 * constructor, and getRoot returns the ConstraintLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentSelectFuelAmountOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final RemoteTextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final LoadingFullScreenBinding loading;

  @NonNull
  public final RemoteTextView priceText;

  /**
   * firstOption and secondOption are ConstraintLayout containers, the same type as rootView. Any
   * of the three could therefore be passed in another's slot without a compile error.
   */
  @NonNull
  public final ConstraintLayout firstOption;

  @NonNull
  public final RemoteTextView firstOptionText;

  @NonNull
  public final RemoteTextView secondOptionText;

  @NonNull
  public final ConstraintLayout secondOption;

  /**
   * firstRadio and secondRadio are two independent views. This binding does nothing to make them
   * mutually exclusive.
   */
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final RemoteTextView noteText;

  @NonNull
  public final RemoteTextView amountText;

  @NonNull
  public final RemoteTextView footerText;

  /**
   * This field is a plain TextView, unlike the other text fields, so RemoteTextView methods are
   * not available on it without a cast.
   */
  @NonNull
  public final TextView legacyText;

  /**
   * This is a ConstraintLayout Group, which applies visibility changes to the views it references.
   * Which views it references is set by the layout, not by this class.
   */
  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final CoreToolbar toolbar;

  /**
   * Takes twenty parameters, eight of them RemoteTextView, two RadioButton and two option
   * ConstraintLayouts. The order runs firstOption, firstOptionText, secondOptionText, secondOption
   * rather than as two matched pairs, so keep that exact sequence when calling.
   */
  public FragmentSelectFuelAmountOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteTextView titleText, @NonNull RemoteTextView subtitleText,
      @NonNull ImageView iconImage, @NonNull CoreToast toast,
      @NonNull LoadingFullScreenBinding loading, @NonNull RemoteTextView priceText,
      @NonNull ConstraintLayout firstOption, @NonNull RemoteTextView firstOptionText,
      @NonNull RemoteTextView secondOptionText, @NonNull ConstraintLayout secondOption,
      @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio,
      @NonNull CoreButton button, @NonNull RemoteTextView noteText,
      @NonNull RemoteTextView amountText, @NonNull RemoteTextView footerText,
      @NonNull TextView legacyText, @NonNull Group optionsGroup, @NonNull CoreToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.toast = toast;
    this.loading = loading;
    this.priceText = priceText;
    this.firstOption = firstOption;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.secondOption = secondOption;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.button = button;
    this.noteText = noteText;
    this.amountText = amountText;
    this.footerText = footerText;
    this.legacyText = legacyText;
    this.optionsGroup = optionsGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
