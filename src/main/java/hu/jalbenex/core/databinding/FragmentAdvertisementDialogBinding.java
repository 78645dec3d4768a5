/*
 * Holds a ViewGroup root with two ImageViews and a CoreButton, each stored by the constructor as
 * given. There are two separate close controls, a CoreButton and an ImageView, so a caller that
 * wants both to dismiss must attach a listener to each.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;

public final class FragmentAdvertisementDialogBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final CoreButton closeButton;

  @NonNull
  public final ImageView closeIcon;

  public FragmentAdvertisementDialogBinding(@NonNull ViewGroup rootView,
      @NonNull ImageView adImage, @NonNull CoreButton closeButton, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
