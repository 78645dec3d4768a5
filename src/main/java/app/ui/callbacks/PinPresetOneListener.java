/*
 * A long press fills the pin view with the fixed pin "111111".
 */
package app.ui.callbacks;

import android.view.View;

import hu.jalbenex.core.ui.common.CorePinInputView;

public final class PinPresetOneListener implements View.OnLongClickListener {

    public final CorePinInputView pinView;

    public PinPresetOneListener(CorePinInputView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final boolean onLongClick(View view) {
    int defaultFlag = CorePinInputView.defaultFlag;
    // Returning true consumes the long press, so no plain click is delivered after it.
    this.pinView.enterPin("111111");
    return true;
    }
}
