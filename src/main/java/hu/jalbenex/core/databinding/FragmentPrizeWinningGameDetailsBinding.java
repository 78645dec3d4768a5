/*
 * Holds typed references to a screen built around a WebView, with a progress bar, a button and a
 * toast, all set once by the constructor; getRoot returns the constraint root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;

public final class FragmentPrizeWinningGameDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CoreButton button;
    @NonNull
    public final CoreToast toast;
    /**
     * A plain ProgressBar, separate from the loading-overlay binding that other screens here
     * carry.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * A platform WebView; page loading and settings go through its own API on this reference.
     */
    @NonNull
    public final WebView webView;

    public FragmentPrizeWinningGameDetailsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull CoreButton button, @NonNull CoreToast toast,
            @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.toast = toast;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
