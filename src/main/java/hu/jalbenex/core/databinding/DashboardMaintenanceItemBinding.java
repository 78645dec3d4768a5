/*
 * Pairs a LinearLayoutCompat root with the RemoteTextView inside it. The constructor stores both
 * references as given, and getRoot hands back the root, so callers reach the text view without a
 * lookup.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.RemoteTextView;

public final class DashboardMaintenanceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RemoteTextView maintenanceText;

  public DashboardMaintenanceItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RemoteTextView maintenanceText) {
    this.rootView = rootView;
    this.maintenanceText = maintenanceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
