/*
 * Keeps a FrameLayout root with an ImageView, a CoreButton, a RemoteTextView, a TabLayout and a
 * ViewPager2. The constructor stores each as given, and getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentBadgeOnboardingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final CoreButton nextButton;

  @NonNull
  public final RemoteTextView titleText;

  @NonNull
  public final TabLayout pageIndicator;

  /**
   * ViewPager2 shows pages only once an adapter is set, and the TabLayout does not follow it by
   * itself. Material's TabLayoutMediator, or similar code, is needed to link tab selection and
   * page position.
   */
  @NonNull
  public final ViewPager2 onboardingPager;

  public FragmentBadgeOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView onboardingImage, @NonNull CoreButton nextButton,
      @NonNull RemoteTextView titleText, @NonNull TabLayout pageIndicator,
      @NonNull ViewPager2 onboardingPager) {
    this.rootView = rootView;
    this.onboardingImage = onboardingImage;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.pageIndicator = pageIndicator;
    this.onboardingPager = onboardingPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
