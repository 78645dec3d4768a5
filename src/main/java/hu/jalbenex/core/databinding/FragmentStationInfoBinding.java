/*
 * Wraps a layout made of a single RecyclerView. bind casts the given view once for both fields,
 * and getRoot returns it, so the root and infoList always refer to the same list when built
 * through bind.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Class describing fragment_station_info.xml data binding.
 *
 */
public final class FragmentStationInfoBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView infoList;

  /**
   * Stores both references as given. Only bind guarantees that they are the same view.
   */
  public FragmentStationInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView infoList) {
    this.rootView = rootView;
    this.infoList = infoList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds the layout's root, which is itself the infoList. */
  @NonNull
  public static FragmentStationInfoBinding bind(@NonNull View rootView) {
    // Both casts apply to the same object, so a non-RecyclerView root throws ClassCastException
    // before any binding is created.
    return new FragmentStationInfoBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
