/*
 * Holds typed references to a screen's frame root, a button, a toast and a toolbar, all final and
 * set once by the constructor; getRoot hands back the frame so callers can attach the tree.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;

public final class FragmentPreSetupPinBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CoreButton button;
    @NonNull
    public final CoreToast toast;
    @NonNull
    public final CoreToolbar toolbar;

    /**
     * Does no lookup or null check, so the caller must pass views already found in the layout.
     */
    public FragmentPreSetupPinBinding(@NonNull FrameLayout rootLayout, @NonNull CoreButton button,
            @NonNull CoreToast toast, @NonNull CoreToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.toast = toast;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
