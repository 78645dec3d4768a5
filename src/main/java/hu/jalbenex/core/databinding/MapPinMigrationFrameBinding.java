/*
 * Inflates the migration pin frame and wraps its root; because the constructor is private, inflate
 * is the only way to get an instance.
 */
package hu.jalbenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.R;

/**
 * Binding for map_pin_migration_frame.xml: the frame around a migrated station's map pin (MapPinFactory).
 */
public final class MapPinMigrationFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private MapPinMigrationFrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The layout's root is the frame itself, so both fields point to the same view.
    this.frame = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPinMigrationFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new view rather than parent, which the
    // FrameLayout cast below relies on.
    View root = inflater.inflate(R.layout.map_pin_migration_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MapPinMigrationFrameBinding((FrameLayout) root);
  }
}
