/*
 * Keeps a ScrollView root, two RemoteTextViews and a CoreButton for one layout; getRoot returns
 * the ScrollView.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentAlreadyLinkedPlasticCardBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RemoteTextView descriptionText;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final CoreButton continueButton;

  /**
   * Takes the button before the two texts, although its field is declared last. descriptionText
   * and titleText share a type, so swapping them compiles yet stores each in the other field.
   */
  public FragmentAlreadyLinkedPlasticCardBinding(@NonNull ScrollView rootView,
      @NonNull CoreButton continueButton, @NonNull RemoteTextView descriptionText,
      @NonNull RemoteTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
