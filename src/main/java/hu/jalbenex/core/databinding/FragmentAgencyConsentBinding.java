/*
 * Holds the views of a layout with two parallel consent rows, each made of a CheckBox, a
 * RemoteTextView and a Group. Alongside them sit a CoreToast, a confirm CoreButton and a nested
 * LoadingFullScreenBinding, all inside a FrameLayout root. The constructor stores every reference
 * as given, and getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentAgencyConsentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox firstConsentCheckBox;

  @NonNull
  public final RemoteTextView firstConsentText;

  @NonNull
  public final CheckBox secondConsentCheckBox;

  @NonNull
  public final RemoteTextView secondConsentText;

  /**
   * Changing this Group's visibility applies to each view its layout references, so one call can
   * hide several views of a row together.
   */
  @NonNull
  public final Group firstConsentGroup;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final Group secondConsentGroup;

  @NonNull
  public final LoadingFullScreenBinding loadingScreen;

  @NonNull
  public final CoreButton confirmButton;

  /**
   * The first-row and second-row checkbox and text parameters share types. Swapping a first
   * argument with its second counterpart still compiles but stores the other row's view in the
   * field.
   */
  public FragmentAgencyConsentBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox firstConsentCheckBox, @NonNull RemoteTextView firstConsentText,
      @NonNull CheckBox secondConsentCheckBox, @NonNull RemoteTextView secondConsentText,
      @NonNull Group firstConsentGroup, @NonNull CoreToast toast,
      @NonNull Group secondConsentGroup, @NonNull LoadingFullScreenBinding loadingScreen,
      @NonNull CoreButton confirmButton) {
    this.rootView = rootView;
    this.firstConsentCheckBox = firstConsentCheckBox;
    this.firstConsentText = firstConsentText;
    this.secondConsentCheckBox = secondConsentCheckBox;
    this.secondConsentText = secondConsentText;
    this.firstConsentGroup = firstConsentGroup;
    this.toast = toast;
    this.secondConsentGroup = secondConsentGroup;
    this.loadingScreen = loadingScreen;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
