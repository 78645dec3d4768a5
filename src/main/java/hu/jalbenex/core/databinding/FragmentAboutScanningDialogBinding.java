/*
 * Binds a ViewGroup root to an ImageView and a CoreButton, either through the constructor or by
 * looking them up by id in bind.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CoreButton;

public final class FragmentAboutScanningDialogBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final CoreButton cancelButton;

  @NonNull
  public final ImageView scanningImage;

  public FragmentAboutScanningDialogBinding(@NonNull ViewGroup rootView,
      @NonNull ImageView scanningImage, @NonNull CoreButton cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.scanningImage = scanningImage;
  }

  /** Binds the views of fragment_about_scanning_dialog under [rootView]. */
  @NonNull
  public static FragmentAboutScanningDialogBinding bind(@NonNull View rootView) {
    // The constructor takes the image before the button, the reverse of the field order, so the
    // lookups follow that order. A root that is not a ViewGroup fails the cast with
    // ClassCastException, and an id absent from the tree yields null.
    return new FragmentAboutScanningDialogBinding((ViewGroup) rootView,
        rootView.findViewById(R.id.scanningImage), rootView.findViewById(R.id.cancelButton));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
