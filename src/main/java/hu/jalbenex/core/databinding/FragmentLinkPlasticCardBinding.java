/*
 * Keeps a scroll-view root with one text input, an error line and a button, all stored once by the
 * constructor.
 */
package hu.jalbenex.core.databinding;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

/** Binds fragment_link_plastic_card.xml: the card number field, the error line and the link button. */
public final class FragmentLinkPlasticCardBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText cardNumberInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CoreButton linkButton;

  public FragmentLinkPlasticCardBinding(@NonNull ScrollView rootView, @NonNull EditText cardNumberInput,
      @NonNull TextView errorText, @NonNull CoreButton linkButton) {
    this.rootView = rootView;
    this.cardNumberInput = cardNumberInput;
    this.errorText = errorText;
    this.linkButton = linkButton;
  }

  /**
   * Narrows the return type to ScrollView, so callers skip the cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
