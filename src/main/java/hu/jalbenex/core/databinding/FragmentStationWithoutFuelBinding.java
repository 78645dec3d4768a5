/*
 * Implements ViewBinding with no view fields and no declared constructor, so instances come from
 * the default no-argument constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Class describing fragment_station_without_fuel.xml data binding.
 *
 */
public final class FragmentStationWithoutFuelBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
