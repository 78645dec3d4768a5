/*
 * Holds a FrameLayout root with a CoreToolbar, a TabLayout, a ViewPager2, a CoreButton and a
 * CoreToast. Only references are stored here. Linking the tab strip to the pager and reacting to
 * the button are left to whoever owns the binding.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;

public final class FragmentPapOnboardingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CoreToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the field declaration order one to one, starting with the root and ending
   * with the pager.
   */
  public FragmentPapOnboardingBinding(@NonNull FrameLayout rootView, @NonNull CoreToast toast,
      @NonNull CoreButton button, @NonNull TabLayout tabLayout, @NonNull CoreToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toast = toast;
    this.button = button;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
