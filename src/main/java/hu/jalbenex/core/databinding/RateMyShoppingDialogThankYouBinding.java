/*
 * Holds the views of a thank-you dialog: a root ConstraintLayout, a message text and a close
 * button. The constructor stores them without any lookup, and getRoot() returns the root layout.
 */
package hu.jalbenex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteTextView;

public final class RateMyShoppingDialogThankYouBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RemoteTextView messageText;

    @NonNull
    public final CoreButton closeButton;

    /**
     * The parameter order puts closeButton before messageText, the reverse of the field order.
     * Their types differ, so swapping the two arguments fails to compile.
     */
    public RateMyShoppingDialogThankYouBinding(@NonNull final ConstraintLayout rootLayout,
                                               @NonNull final CoreButton closeButton,
                                               @NonNull final RemoteTextView messageText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
