/*
 * Holds typed references to a screen that pairs a barcode scanning view with a text-entry form.
 * Besides these it has two texts, a button, two toasts, three constraint layouts, a frame, a
 * scroll view and a nested loading-overlay binding. All are final and set once by the constructor
 * with no lookups here, and getRoot returns the outer constraint layout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreEditText;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPromoCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * BarcodeView from the zxing-android-embedded library; its camera preview is started and
     * stopped through its own resume and pause calls.
     */
    @NonNull
    public final BarcodeView barcodeView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CoreToast toast;
    @NonNull
    public final LoadingFullScreenBinding loadingOverlay;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final RemoteTextView firstText;
    @NonNull
    public final CoreEditText editText;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final RemoteTextView secondText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CoreButton button;
    /**
     * This field has the same type as toast, and the constructor takes it last, so swapping the
     * two still compiles.
     */
    @NonNull
    public final CoreToast secondToast;

    /**
     * Takes thirteen positional parameters, including three ConstraintLayouts and two
     * RemoteTextViews, so same-typed arguments must follow this exact order.
     */
    public FragmentPromoCodeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull BarcodeView barcodeView, @NonNull FrameLayout frameLayout,
            @NonNull CoreToast toast, @NonNull LoadingFullScreenBinding loadingOverlay,
            @NonNull ConstraintLayout innerLayout, @NonNull RemoteTextView firstText,
            @NonNull CoreEditText editText, @NonNull ConstraintLayout formLayout,
            @NonNull RemoteTextView secondText, @NonNull ScrollView scrollView,
            @NonNull CoreButton button, @NonNull CoreToast secondToast) {
        this.rootLayout = rootLayout;
        this.barcodeView = barcodeView;
        this.frameLayout = frameLayout;
        this.toast = toast;
        this.loadingOverlay = loadingOverlay;
        this.innerLayout = innerLayout;
        this.firstText = firstText;
        this.editText = editText;
        this.formLayout = formLayout;
        this.secondText = secondText;
        this.scrollView = scrollView;
        this.button = button;
        this.secondToast = secondToast;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
