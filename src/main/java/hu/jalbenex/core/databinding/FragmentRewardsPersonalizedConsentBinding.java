/*
 * Holds the views of a consent screen in final fields: a checkbox, a submit button, a toast and a
 * nested loading binding. Callers reach each one directly, without a lookup. The constructor is
 * the only place these fields are set, and getRoot returns the ConstraintLayout root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;

public final class FragmentRewardsPersonalizedConsentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox consentCheckBox;

  @NonNull
  public final CoreButton submitButton;

  @NonNull
  public final CoreToast toast;

  /**
   * This field holds the nested binding object, not a View, so the loading screen's own views are
   * reached through it.
   */
  @NonNull
  public final LoadingFullScreenBinding loading;

  public FragmentRewardsPersonalizedConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox consentCheckBox, @NonNull CoreButton submitButton,
      @NonNull CoreToast toast, @NonNull LoadingFullScreenBinding loading) {
    this.rootView = rootView;
    this.consentCheckBox = consentCheckBox;
    this.submitButton = submitButton;
    this.toast = toast;
    this.loading = loading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
