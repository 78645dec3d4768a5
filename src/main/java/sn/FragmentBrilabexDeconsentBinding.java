/*
 * Holds the views of the fragment_brilabex_deconsent layout, each found once by its id under the
 * root in bind. It has the consent binding's views without the more-info text and the reason
 * button.
 */
package sn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import cz.ixnorel.move.R;
import hu.jalbenex.core.ui.common.ChoiceCheckBox;
import hu.jalbenex.core.ui.common.CoreToast;

/** Binds fragment_brilabex_deconsent.xml (the views the screen uses). */
public final class FragmentBrilabexDeconsentBinding implements ViewBinding {
  /**
   * Kept for getRoot; every lookup in bind starts from it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CoreToast errorToast;

  /**
   * The included loading layout, read through its own binding so that its children are reached by
   * their ids.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final ChoiceCheckBox choiceBrilabexConsent;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button cancelButton;

  /**
   * Private: instances come only from bind, which passes each found view in field order.
   */
  private FragmentBrilabexDeconsentBinding(@NonNull View rootView, @NonNull CoreToast errorToast, @NonNull LoadingViewBinding loadingView, @NonNull ChoiceCheckBox choiceBrilabexConsent, @NonNull Button nextButton, @NonNull ImageView closeIcon, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.errorToast = errorToast;
    this.loadingView = loadingView;
    this.choiceBrilabexConsent = choiceBrilabexConsent;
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
  public static FragmentBrilabexDeconsentBinding bind(@NonNull View rootView) {
    // findViewById returns the first view with each id under the root, and its result goes
    // straight into the matching field.
    return new FragmentBrilabexDeconsentBinding(rootView,
        rootView.findViewById(R.id.errorToast),
        LoadingViewBinding.bind(rootView.findViewById(R.id.loadingView)),
        rootView.findViewById(R.id.choiceBrilabexConsent),
        rootView.findViewById(R.id.nextButton),
        rootView.findViewById(R.id.closeIcon),
        rootView.findViewById(R.id.cancelButton));
  }
}
