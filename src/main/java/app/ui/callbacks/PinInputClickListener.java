/*
 * Forwards a click on a pin view to its press handler as a short press.
 */
package app.ui.callbacks;

import android.view.View;

import hu.jalbenex.core.ui.common.CorePinInputView;

public final class PinInputClickListener implements View.OnClickListener {

    public final CorePinInputView pinView;

    public PinInputClickListener(CorePinInputView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final void onClick(View view) {
    int defaultFlag = CorePinInputView.defaultFlag;
    // false marks this as a plain press; the long-click listener passes true for the same method.
    this.pinView.handlePress(false);
    }
}
