/*
 * Binds a screen of a button, a message text, a toolbar and a toast under a FrameLayout root. Each
 * reference is a final field assigned once by the constructor, and getRoot returns the root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentSetupFlowIntroBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoreButton button;

  @NonNull
  public final CoreToast toast;

  @NonNull
  public final RemoteTextView messageText;

  @NonNull
  public final CoreToolbar toolbar;

  /**
   * The constructor takes no loading binding, so there is no progress view to reach through this
   * class.
   */
  public FragmentSetupFlowIntroBinding(@NonNull FrameLayout rootView,
      @NonNull CoreButton button, @NonNull CoreToast toast,
      @NonNull RemoteTextView messageText, @NonNull CoreToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.toast = toast;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
