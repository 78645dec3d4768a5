/*
 * Holds final references to a rewards screen's FrameLayout root, toolbar, CoreTabLayout,
 * ViewPager2 and three CoreToast fields named toast, errorToast and snackbarToast. All are set
 * once by the constructor, and getRoot returns the FrameLayout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.jalbenex.core.ui.common.CoreTabLayout;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  public final CoreToast errorToast;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CoreToast snackbarToast;

  @NonNull
  public final CoreTabLayout tabLayout;

  @NonNull
  public final CoreToolbar toolbar;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three CoreToast parameters sit at the second, third and last positions. They share a type,
   * so misplacing one compiles but makes messages appear in a different toast view.
   */
  public FragmentRewardsBinding(@NonNull FrameLayout rootLayout, @NonNull CoreToast toast,
      @NonNull CoreToast errorToast, @NonNull CoreTabLayout tabLayout,
      @NonNull CoreToolbar toolbar, @NonNull ViewPager2 viewPager,
      @NonNull CoreToast snackbarToast) {
    this.rootLayout = rootLayout;
    this.errorToast = errorToast;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toast = toast;
    this.viewPager = viewPager;
    this.snackbarToast = snackbarToast;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
