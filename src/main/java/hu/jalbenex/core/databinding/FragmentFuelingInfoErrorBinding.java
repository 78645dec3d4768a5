/*
 * Keeps an error dialog's root group, title, message and button, fixed once by the constructor;
 * getRoot returns the root as a View.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

/** Binds the views of fragment_fueling_info_error. */
public final class FragmentFuelingInfoErrorBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final RemoteTextView messageText;

  @NonNull
  public final CoreButton button;

  /**
   * Two RemoteTextView parameters follow the root, title first and then message. Their order is
   * the only thing keeping them apart.
   */
  public FragmentFuelingInfoErrorBinding(@NonNull ViewGroup rootView, @NonNull RemoteTextView titleText, @NonNull RemoteTextView messageText, @NonNull CoreButton button) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
