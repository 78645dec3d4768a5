/*
 * Holds a root linear layout with a checkbox and a SwitchCompat, all passed into the public
 * constructor and kept as public final fields; getRoot returns the root typed as a plain View.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/** The views of check your badges (fragment_check_your_badges). */
public final class CheckYourBadgesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkYourBadgesCheckBox;

  @NonNull
  public final SwitchCompat checkYourBadgesSwitch;

  /**
   * No lookup happens here: the caller supplies views already built, in root, checkbox, switch
   * order.
   */
  public CheckYourBadgesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkYourBadgesCheckBox,
      @NonNull SwitchCompat checkYourBadgesSwitch) {
    this.rootView = rootView;
    this.checkYourBadgesCheckBox = checkYourBadgesCheckBox;
    this.checkYourBadgesSwitch = checkYourBadgesSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
