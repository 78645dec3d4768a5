/*
 * Groups the views of a station details bottom sheet. They are seven text fields, a price
 * RemoteTextView, an icon, a divider, an info LinearLayout, a FrameLayout container, a Lottie
 * loading animation, a CoreTabLayout and a ViewPager2. The root is typed only as ViewGroup, and
 * every field is final and set once by the constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import hu.jalbenex.core.ui.common.CoreTabLayout;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentStationDetailsBottomSheetBinding implements ViewBinding {
  /**
   * The root is declared as ViewGroup rather than a concrete layout, so any container type can be
   * passed in, and getRoot returns it unchanged.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final RemoteTextView priceText;

  @NonNull
  public final TextView fuelText;

  @NonNull
  public final TextView distanceText;

  /**
   * The divider is typed as a plain View, so only base View methods are available through this
   * field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView openingText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CoreTabLayout tabLayout;

  /**
   * viewPager is held next to tabLayout, but this binding does not connect them. Any link between
   * tabs and pages is made outside this class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes sixteen parameters, seven of them plain TextView: titleText, addressText, fuelText,
   * distanceText, openingText, phoneText and statusText. Their order alone decides which field
   * each of those text views lands in.
   */
  public FragmentStationDetailsBottomSheetBinding(@NonNull ViewGroup rootView,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView addressText,
      @NonNull RemoteTextView priceText, @NonNull TextView fuelText, @NonNull TextView distanceText,
      @NonNull View divider, @NonNull LinearLayout infoLayout, @NonNull FrameLayout container,
      @NonNull TextView openingText, @NonNull TextView phoneText,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView statusText,
      @NonNull CoreTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.addressText = addressText;
    this.priceText = priceText;
    this.fuelText = fuelText;
    this.distanceText = distanceText;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.container = container;
    this.openingText = openingText;
    this.phoneText = phoneText;
    this.loadingAnimation = loadingAnimation;
    this.statusText = statusText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
