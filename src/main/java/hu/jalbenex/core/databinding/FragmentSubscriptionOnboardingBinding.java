/*
 * Stores the five views of a ScrollView-rooted onboarding layout: a button, a text view, tabs and
 * a ViewPager2. The constructor sets each final field once, callers read them directly, and
 * getRoot returns the ScrollView for attaching.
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

/**
 * Class describing fragment_subscription_onboarding.xml data binding.
 *
 */
public final class FragmentSubscriptionOnboardingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CoreButton nextButton;

  @NonNull
  public final RemoteTextView skipText;

  /**
   * Stored separately from pager, and nothing here links the two. The caller must connect them,
   * for example with TabLayoutMediator, before tabs follow page changes.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Each argument goes to the same-named field. Only one parameter per type appears here, so a
   * misplaced argument fails to compile.
   */
  public FragmentSubscriptionOnboardingBinding(@NonNull ScrollView rootView,
      @NonNull CoreButton nextButton,
      @NonNull RemoteTextView skipText, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.skipText = skipText;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
