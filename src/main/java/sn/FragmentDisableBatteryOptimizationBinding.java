/*
 * Gives typed access to the three controls of the battery-optimization screen. bind looks up the
 * next button, close icon and cancel button by id under the given root and hands them, with the
 * root, to the private constructor. getRoot returns that root for the fragment to show.
 */
package sn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import cz.ixnorel.move.R;

/** Binds fragment_disable_battery_optimization.xml (the views the screen uses). */
public final class FragmentDisableBatteryOptimizationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button cancelButton;

  private FragmentDisableBatteryOptimizationBinding(@NonNull View rootView, @NonNull Button nextButton, @NonNull ImageView closeIcon, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.closeIcon = closeIcon;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisableBatteryOptimizationBinding bind(@NonNull View rootView) {
    // The two Button arguments are positional. Swapping the nextButton and cancelButton lookups
    // would compile and attach each button's handler to the other.
    return new FragmentDisableBatteryOptimizationBinding(rootView,
        rootView.findViewById(R.id.nextButton),
        rootView.findViewById(R.id.closeIcon),
        rootView.findViewById(R.id.cancelButton));
  }
}
