/*
 * Holds a frame-layout root with a RecyclerView and an error TextView, all supplied through the
 * public constructor and kept as public final fields; the caller builds the views, since nothing
 * here inflates or looks them up.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of the badges list (fragment_badges): its groups' list and the load error text. */
public final class FragmentBadgesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView badgesList;

  @NonNull
  public final TextView errorText;

  /**
   * Views are stored as given, in root, list, error text order.
   */
  public FragmentBadgesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView badgesList,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.badgesList = badgesList;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
