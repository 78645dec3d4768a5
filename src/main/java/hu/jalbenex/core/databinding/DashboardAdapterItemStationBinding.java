/*
 * Inflates the station item layout and finds its body, logo, text and pin views by id, keeping
 * them as public final fields beside a private root. The private constructor leaves the static
 * inflate as the only way to build it.
 */
package hu.jalbenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.RemoteTextView;

/**
 * Binding for dashboard_adapter_item_station.xml: a station's map pin when it is not open (MapPinFactory).
 */
public final class DashboardAdapterItemStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RemoteTextView text;

  @NonNull
  public final ImageView pin;

  private DashboardAdapterItemStationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.body = rootView.findViewById(R.id.body);
    this.logo = rootView.findViewById(R.id.logo);
    this.text = rootView.findViewById(R.id.text);
    this.pin = rootView.findViewById(R.id.pin);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAdapterItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which the LinearLayout cast below
    // needs; a layout with another root type would throw ClassCastException.
    View root = inflater.inflate(R.layout.dashboard_adapter_item_station, parent, false);
    // A true flag needs a non-null parent, else calling addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return new DashboardAdapterItemStationBinding((LinearLayout) root);
  }
}
