/*
 * Wraps a single FrameLayout as the binding root. The constructor does no lookup, and getRoot()
 * returns that layout typed as View.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingFullScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public LoadingFullScreenBinding(@NonNull final FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
