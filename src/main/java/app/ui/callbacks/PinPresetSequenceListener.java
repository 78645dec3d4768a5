/*
 * A long press fills the pin view with the fixed pin "123456".
 */
package app.ui.callbacks;

import android.view.View;

import hu.jalbenex.core.ui.common.CorePinInputView;

public final class PinPresetSequenceListener implements View.OnLongClickListener {

    public final CorePinInputView pinView;

    public PinPresetSequenceListener(CorePinInputView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final boolean onLongClick(View view) {
    int defaultFlag = CorePinInputView.defaultFlag;
    // Returning true consumes the long press, so no plain click is delivered after it.
    this.pinView.enterPin("123456");
    return true;
    }
}
