/*
 * Holds typed references to a scrolling screen with three texts, a toast, a button and a nested
 * loading-overlay binding, all set once by the constructor.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentProfileDeactivationBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RemoteTextView firstText;
    @NonNull
    public final RemoteTextView secondText;
    @NonNull
    public final RemoteTextView thirdText;
    @NonNull
    public final CoreToast toast;
    @NonNull
    public final LoadingFullScreenBinding loadingOverlay;
    @NonNull
    public final CoreButton button;

    /**
     * The three RemoteTextView parameters share a type, so the compiler does not check their
     * order; callers must pass them as first, second, third.
     */
    public FragmentProfileDeactivationBinding(@NonNull ScrollView scrollView,
            @NonNull RemoteTextView firstText, @NonNull RemoteTextView secondText,
            @NonNull RemoteTextView thirdText, @NonNull CoreToast toast,
            @NonNull LoadingFullScreenBinding loadingOverlay, @NonNull CoreButton button) {
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.toast = toast;
        this.loadingOverlay = loadingOverlay;
        this.button = button;
    }

    /**
     * Returns the ScrollView, so every other view here lies within scrolling content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return scrollView;
    }
}
