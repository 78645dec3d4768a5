/*
 * Holds typed references to the views of a location-permission screen's layout, so a fragment
 * reaches them as fields instead of repeated lookups. The static bind method is the only way to
 * get an instance. It looks up each of the eight child views by id under the given root and passes
 * them, with the root, to the private constructor. getRoot returns that same root, which the
 * ViewBinding contract gives the fragment as its content view.
 */
package sn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import cz.ixnorel.move.R;
import hu.jalbenex.core.ui.common.HighlightTextView;

/** Binds fragment_brilabex_location_permission.xml (the views the screen uses). */
public final class FragmentBrilabexLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final HighlightTextView description;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final View animationOne;

  @NonNull
  public final View animationTwo;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button cancelButton;

  /**
   * Instances come only from bind, and arguments are matched by position. animationOne and
   * animationTwo are both View, and nextButton and cancelButton are both Button, so a swapped
   * lookup in bind would still compile and silently wire the wrong view.
   */
  private FragmentBrilabexLocationPermissionBinding(@NonNull View rootView, @NonNull TextView title, @NonNull HighlightTextView description, @NonNull TextView disclaimer, @NonNull View animationOne, @NonNull View animationTwo, @NonNull Button nextButton, @NonNull ImageView closeIcon, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.disclaimer = disclaimer;
    this.animationOne = animationOne;
    this.animationTwo = animationTwo;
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
  public static FragmentBrilabexLocationPermissionBinding bind(@NonNull View rootView) {
    // findViewById's generic return type is inferred from each constructor parameter. A view of
    // another class under the same id therefore fails here with a ClassCastException.
    return new FragmentBrilabexLocationPermissionBinding(rootView,
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.description),
        rootView.findViewById(R.id.disclaimer),
        rootView.findViewById(R.id.animationOne),
        rootView.findViewById(R.id.animationTwo),
        rootView.findViewById(R.id.nextButton),
        rootView.findViewById(R.id.closeIcon),
        rootView.findViewById(R.id.cancelButton));
  }
}
