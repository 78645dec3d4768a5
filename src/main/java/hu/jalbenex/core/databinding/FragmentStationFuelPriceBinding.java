/*
 * Binds a layout whose only view is a RecyclerView. The static bind method wraps that single root
 * view, and getRoot returns it for attaching, so the root and the price list are one object.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Class describing fragment_station_fuel_price.xml data binding.
 *
 */
public final class FragmentStationFuelPriceBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView priceList;

  /**
   * Accepts two references separately, while bind passes the same view for both. Passing two
   * different views here would make rootView and priceList disagree.
   */
  public FragmentStationFuelPriceBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView priceList) {
    this.rootView = rootView;
    this.priceList = priceList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds the layout's root, which is itself the priceList. */
  @NonNull
  public static FragmentStationFuelPriceBinding bind(@NonNull View rootView) {
    // Passes the one view for both fields, so rootView and priceList are the same object. A view
    // that is not a RecyclerView makes the cast throw ClassCastException.
    return new FragmentStationFuelPriceBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
