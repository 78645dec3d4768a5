/*
 * Maps a pin-entry layout onto typed fields so callers reach its views without repeated lookups.
 * The static bind searches beneath a given root for eight child views by resource id. It wraps the
 * loading overlay child in its own nested binding and passes everything to the constructor.
 * Lookups run in a fixed order and stop at the first absent view, which becomes an exception
 * naming that view's resource. Once built, the object only hands back the references it holds,
 * with getRoot giving the outer frame.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.common.CorePinInputView;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.CoreToolbar;
import hu.jalbenex.core.ui.common.RemoteTextView;
import hu.jalbenex.core.ui.common.StepIndicator;

public final class FragmentPinInputCommonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RemoteTextView firstText;
    @NonNull
    public final CoreToast toast;
    @NonNull
    public final RemoteTextView secondText;
    @NonNull
    public final LoadingFullScreenBinding loadingOverlay;
    @NonNull
    public final CorePinInputView pinInput;
    @NonNull
    public final StepIndicator stepIndicator;
    @NonNull
    public final RemoteTextView thirdText;
    @NonNull
    public final CoreToolbar toolbar;

    /**
     * Stores the references exactly as given, with no checks; bind is the path that ensures each
     * one was actually found.
     */
    public FragmentPinInputCommonBinding(@NonNull FrameLayout rootLayout,
            @NonNull RemoteTextView firstText, @NonNull CoreToast toast,
            @NonNull RemoteTextView secondText, @NonNull LoadingFullScreenBinding loadingOverlay,
            @NonNull CorePinInputView pinInput, @NonNull StepIndicator stepIndicator,
            @NonNull RemoteTextView thirdText, @NonNull CoreToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.toast = toast;
        this.secondText = secondText;
        this.loadingOverlay = loadingOverlay;
        this.pinInput = pinInput;
        this.stepIndicator = stepIndicator;
        this.thirdText = thirdText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Expects rootView to be the layout's FrameLayout root, and either returns a complete binding
     * or throws, never a partial one.
     */
    @NonNull
    public static FragmentPinInputCommonBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // The labeled block works as a forward jump: each failed lookup breaks out to the error
        // code after it, while full success returns from inside, so that code runs only when a
        // view is missing.
        missingId: {
            id = R.id.firstText;
            RemoteTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.toast;
            CoreToast toast = ViewBindings.findChildViewById(rootView, id);
            if (toast == null) {
                break missingId;
            }

            id = R.id.secondText;
            RemoteTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.loadingOverlay;
            View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }
            // The overlay is found as a plain View and cast to FrameLayout, so a child with this
            // id of another type throws ClassCastException here instead of the missing-view error.
            LoadingFullScreenBinding binding_loadingOverlay =
                    new LoadingFullScreenBinding((FrameLayout) loadingOverlay);

            id = R.id.pinInput;
            CorePinInputView pinInput = ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }

            id = R.id.stepIndicator;
            StepIndicator stepIndicator = ViewBindings.findChildViewById(rootView, id);
            if (stepIndicator == null) {
                break missingId;
            }

            id = R.id.thirdText;
            RemoteTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CoreToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; a root that is not a FrameLayout fails
            // this cast.
            return new FragmentPinInputCommonBinding((FrameLayout) rootView, firstText, toast,
                    secondText, binding_loadingOverlay, pinInput, stepIndicator, thirdText,
                    toolbar);
        }
        // For example, if stepIndicator is absent, id still holds R.id.stepIndicator, and
        // getResourceName turns it into the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
