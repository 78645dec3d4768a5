/*
 * Holds a ConstraintLayout root with a CoreButton, an ImageView and one RemoteTextView, and
 * returns the root through getRoot.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPaymentMaintenanceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RemoteTextView remoteText;

  /**
   * Unlike every other binding in this package listing, the root is the second parameter, after
   * the ImageView. The two types are unrelated, so passing them root-first fails to compile rather
   * than mixing them up.
   */
  public FragmentPaymentMaintenanceDialogBinding(@NonNull ImageView imageView,
      @NonNull ConstraintLayout rootView, @NonNull CoreButton button,
      @NonNull RemoteTextView remoteText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.remoteText = remoteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
