/*
 * Holds a ScrollView root with a TabLayout, a ViewPager2, a CoreButton and two RemoteTextView
 * labels. The binding only stores these references and does not link the tabs to the pager. With
 * the Material library, that link is usually made through TabLayoutMediator, and the tabs will not
 * follow the pages until it exists.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RemoteTextView remoteTextFirst;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RemoteTextView remoteTextSecond;

  /**
   * The two RemoteTextView parameters sit first and last, so swapping them compiles but exchanges
   * the labels.
   */
  public FragmentOnboardingBinding(@NonNull ScrollView rootView,
      @NonNull RemoteTextView remoteTextFirst, @NonNull CoreButton button,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull RemoteTextView remoteTextSecond) {
    this.rootView = rootView;
    this.remoteTextFirst = remoteTextFirst;
    this.button = button;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.remoteTextSecond = remoteTextSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
