/*
 * Keeps a linear-layout root and its single message text, both fixed once by the constructor.
 */
package hu.jalbenex.core.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binds fragment_maintenance.xml: the maintenance message. */
public final class FragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Stores the references as passed, with no lookup or null check here.
   */
  public FragmentMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
