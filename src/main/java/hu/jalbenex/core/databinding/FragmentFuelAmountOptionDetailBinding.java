/*
 * Keeps a root group and two remote text views, a title and a message, set once by the constructor
 * and reached through getRoot and the final fields.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.RemoteTextView;

/** Binds the views of fragment_fuel_amount_option_detail. */
public final class FragmentFuelAmountOptionDetailBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final RemoteTextView messageText;

  /**
   * Both texts are RemoteTextView, so only their position tells titleText from messageText.
   */
  public FragmentFuelAmountOptionDetailBinding(@NonNull ViewGroup rootView, @NonNull RemoteTextView titleText, @NonNull RemoteTextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
