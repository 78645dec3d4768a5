/*
 * Holds typed references to a screen with a check box, a text, a button, a toast and a nested
 * loading-overlay binding, set once by the constructor; getRoot returns the frame root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteCheckBox;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentProfileEditConsentsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RemoteCheckBox checkBox;
    @NonNull
    public final CoreToast toast;
    @NonNull
    public final LoadingFullScreenBinding loadingOverlay;
    @NonNull
    public final CoreButton button;
    @NonNull
    public final RemoteTextView text;

    /**
     * Parameter order differs from field order: loadingOverlay, button and toast come before
     * checkBox and text, so callers must follow this list, not the field declarations.
     */
    public FragmentProfileEditConsentsBinding(@NonNull FrameLayout rootLayout,
            @NonNull LoadingFullScreenBinding loadingOverlay, @NonNull CoreButton button,
            @NonNull CoreToast toast, @NonNull RemoteCheckBox checkBox,
            @NonNull RemoteTextView text) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.toast = toast;
        this.loadingOverlay = loadingOverlay;
        this.button = button;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
