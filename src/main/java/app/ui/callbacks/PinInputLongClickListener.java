/*
 * Forwards a long click on a pin view to its press handler as a long press.
 */
package app.ui.callbacks;

import android.view.View;

import hu.jalbenex.core.ui.common.CorePinInputView;

public final class PinInputLongClickListener implements View.OnLongClickListener {

    public final CorePinInputView pinView;

    public PinInputLongClickListener(CorePinInputView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final boolean onLongClick(View view) {
    int defaultFlag = CorePinInputView.defaultFlag;
    this.pinView.handlePress(true);
    // Returning true consumes the long press, so no plain click is delivered after it.
    return true;
    }
}
