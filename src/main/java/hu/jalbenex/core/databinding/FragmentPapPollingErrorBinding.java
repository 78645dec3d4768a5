/*
 * Holds a ScrollView root with a CoreButton and two RemoteTextView labels, storing them at
 * construction and exposing the root through getRoot.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPapPollingErrorBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RemoteTextView remoteTextFirst;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final RemoteTextView remoteTextSecond;

  /**
   * The button comes before remoteTextFirst here, although the fields list remoteTextFirst first.
   * The two RemoteTextView parameters share a type, so their order alone decides which label lands
   * in which field.
   */
  public FragmentPapPollingErrorBinding(@NonNull ScrollView rootView,
      @NonNull CoreButton button, @NonNull RemoteTextView remoteTextFirst,
      @NonNull RemoteTextView remoteTextSecond) {
    this.rootView = rootView;
    this.remoteTextFirst = remoteTextFirst;
    this.button = button;
    this.remoteTextSecond = remoteTextSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
