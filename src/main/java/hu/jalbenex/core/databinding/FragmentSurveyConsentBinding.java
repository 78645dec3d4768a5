/*
 * Holds six references for a FrameLayout-rooted consent screen: body text, a check box, a toast, a
 * nested loading binding and an accept button. The constructor stores them once, and getRoot
 * returns the FrameLayout for attaching.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteCheckBox;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Class describing fragment_survey_consent.xml data binding.
 *
 */
public final class FragmentSurveyConsentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RemoteTextView bodyText;

  @NonNull
  public final RemoteCheckBox consentCheckBox;

  @NonNull
  public final CoreToast toast;

  /**
   * Typed as LoadingFullScreenBinding rather than a View. Its contents are reached through this
   * reference.
   */
  @NonNull
  public final LoadingFullScreenBinding loadingBinding;

  @NonNull
  public final CoreButton acceptButton;

  /**
   * The parameter order differs from the field order: loadingBinding comes second and bodyText
   * last. Callers must follow this signature, not the field list, or arguments of matching types
   * could land in the wrong field.
   */
  public FragmentSurveyConsentBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingFullScreenBinding loadingBinding, @NonNull CoreButton acceptButton,
      @NonNull CoreToast toast, @NonNull RemoteCheckBox consentCheckBox,
      @NonNull RemoteTextView bodyText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.consentCheckBox = consentCheckBox;
    this.toast = toast;
    this.loadingBinding = loadingBinding;
    this.acceptButton = acceptButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
