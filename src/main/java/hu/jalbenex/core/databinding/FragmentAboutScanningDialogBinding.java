package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

public final class FragmentAboutScanningDialogBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final CoreButton cancelButton;

  @NonNull
  public final ImageView scanningImage;

  /**
   * Parameter order differs from field order: scanningImage comes before cancelButton here, so
   * positional callers must pass the image second.
   */
  public FragmentAboutScanningDialogBinding(@NonNull ViewGroup rootView,
      @NonNull ImageView scanningImage, @NonNull CoreButton cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.scanningImage = scanningImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
