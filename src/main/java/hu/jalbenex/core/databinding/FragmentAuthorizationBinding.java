/*
 * Holds a ConstraintLayout root, three inner ConstraintLayouts, a ScrollView and a nested
 * LoadingFullScreenBinding. It exposes containers rather than individual inputs, and getRoot
 * returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAuthorizationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingFullScreenBinding loadingScreen;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * formLayout, buttonLayout and footerLayout are consecutive ConstraintLayout parameters, so a
   * swap among them compiles silently and stores each container under another field's name.
   */
  public FragmentAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingFullScreenBinding loadingScreen,
      @NonNull ConstraintLayout formLayout, @NonNull ConstraintLayout buttonLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ScrollView contentScroll) {
    this.rootView = rootView;
    this.loadingScreen = loadingScreen;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.contentScroll = contentScroll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
