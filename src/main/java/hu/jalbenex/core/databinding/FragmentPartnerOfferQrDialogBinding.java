/*
 * Holds a ConstraintLayout root and two ImageView children, storing them at construction and
 * returning the root from getRoot.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPartnerOfferQrDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  /**
   * Both images share one type, so argument order alone decides which becomes imageViewFirst.
   */
  public FragmentPartnerOfferQrDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFirst, @NonNull ImageView imageViewSecond) {
    this.rootView = rootView;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
