/*
 * Represents a layout consisting only of a RecyclerView. bind casts the passed root for both
 * fields, so serviceList and the view returned by getRoot are the same object when created that
 * way.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Class describing fragment_station_services.xml data binding.
 *
 */
public final class FragmentStationServicesBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView serviceList;

  /**
   * Keeps the two arguments independently. Callers other than bind must pass the same view twice
   * to keep the root and list consistent.
   */
  public FragmentStationServicesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView serviceList) {
    this.rootView = rootView;
    this.serviceList = serviceList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds the layout's root, which is itself the serviceList. */
  @NonNull
  public static FragmentStationServicesBinding bind(@NonNull View rootView) {
    // The cast runs on the root directly, so passing a parent or any other non-RecyclerView view
    // throws ClassCastException.
    return new FragmentStationServicesBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
