/*
 * Keeps a scroll-view root with three SwitchMaterial toggles and a toast, set once by the
 * constructor and read through public final fields.
 */
package hu.jalbenex.core.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import hu.jalbenex.core.ui.common.CoreToast;

/** Binds fragment_consents.xml: a switch per consent and the in-screen toast. */
public final class FragmentConsentsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SwitchMaterial generalOffersSwitch;

  @NonNull
  public final SwitchMaterial personalOffersSwitch;

  @NonNull
  public final SwitchMaterial partnerOffersSwitch;

  @NonNull
  public final CoreToast toast;

  /**
   * The three switches share one type and are matched by position: general, then personal, then
   * partner. Swapping two compiles but binds each field to a different switch.
   */
  public FragmentConsentsBinding(@NonNull ScrollView rootView, @NonNull SwitchMaterial generalOffersSwitch,
      @NonNull SwitchMaterial personalOffersSwitch, @NonNull SwitchMaterial partnerOffersSwitch,
      @NonNull CoreToast toast) {
    this.rootView = rootView;
    this.generalOffersSwitch = generalOffersSwitch;
    this.personalOffersSwitch = personalOffersSwitch;
    this.partnerOffersSwitch = partnerOffersSwitch;
    this.toast = toast;
  }

  /**
   * Typed as ScrollView, so callers get the scrolling root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
