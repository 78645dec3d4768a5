/*
 * Holds typed references to a screen with three remote check boxes, a text, a toast, a button, a
 * constraint group and a nested loading-overlay binding, all set once by the constructor; getRoot
 * returns the frame root.
 */
package hu.jalbenex.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.CoreToast;
import hu.jalbenex.core.ui.common.RemoteCheckBox;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class FragmentPromotionsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RemoteCheckBox firstCheckBox;
    @NonNull
    public final RemoteCheckBox secondCheckBox;
    @NonNull
    public final RemoteCheckBox thirdCheckBox;
    @NonNull
    public final RemoteTextView text;
    @NonNull
    public final CoreToast toast;
    @NonNull
    public final LoadingFullScreenBinding loadingOverlay;
    @NonNull
    public final CoreButton button;
    /**
     * A ConstraintLayout Group: visibility set on it applies to all the views it references, so
     * several views can be shown or hidden together.
     */
    @NonNull
    public final Group group;

    /**
     * The three RemoteCheckBox parameters share a type, so the compiler cannot catch them being
     * passed out of order.
     */
    public FragmentPromotionsBinding(@NonNull FrameLayout rootLayout,
            @NonNull RemoteCheckBox firstCheckBox, @NonNull RemoteCheckBox secondCheckBox,
            @NonNull RemoteCheckBox thirdCheckBox, @NonNull RemoteTextView text,
            @NonNull CoreToast toast, @NonNull LoadingFullScreenBinding loadingOverlay,
            @NonNull CoreButton button, @NonNull Group group) {
        this.rootLayout = rootLayout;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.text = text;
        this.toast = toast;
        this.loadingOverlay = loadingOverlay;
        this.button = button;
        this.group = group;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
