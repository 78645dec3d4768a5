/*
 * Holds typed references to a screen's views: two check boxes with their texts, two constraint
 * groups, a toast, a button and a nested loading-overlay binding. All are set once by the
 * constructor, and getRoot returns the frame root for attaching the tree.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPrizeWinningGameConsentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final RemoteTextView firstText;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final RemoteTextView secondText;
    /**
     * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views
     * it references, so one call shows or hides several views.
     */
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final CoreToast toast;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final LoadingFullScreenBinding loadingOverlay;
    @NonNull
    public final CoreButton button;

    /**
     * There are two CheckBox and two RemoteTextView parameters, and swapping a pair of the same
     * type still compiles, so arguments must follow this order.
     */
    public FragmentPrizeWinningGameConsentBinding(@NonNull FrameLayout rootLayout,
            @NonNull CheckBox firstCheckBox, @NonNull RemoteTextView firstText,
            @NonNull CheckBox secondCheckBox, @NonNull RemoteTextView secondText,
            @NonNull Group firstGroup, @NonNull CoreToast toast, @NonNull Group secondGroup,
            @NonNull LoadingFullScreenBinding loadingOverlay, @NonNull CoreButton button) {
        this.rootLayout = rootLayout;
        this.firstCheckBox = firstCheckBox;
        this.firstText = firstText;
        this.secondCheckBox = secondCheckBox;
        this.secondText = secondText;
        this.firstGroup = firstGroup;
        this.toast = toast;
        this.secondGroup = secondGroup;
        this.loadingOverlay = loadingOverlay;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
