/*
 * Keeps three views of one layout: a ViewGroup root, an ImageView and a RemoteTextView. The
 * constructor stores them as given and never checks that the two children sit under the root;
 * getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentAboutBrandBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final RemoteTextView brandText;

  public FragmentAboutBrandBinding(@NonNull ViewGroup rootView, @NonNull ImageView brandLogo,
      @NonNull RemoteTextView brandText) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.brandText = brandText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
