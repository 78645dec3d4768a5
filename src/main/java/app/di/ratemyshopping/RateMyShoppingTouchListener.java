/*
 * Touch listener that sets the view model's auto-scroll flag again when a finger lifts, undoing
 * what RateMyShoppingScrollListener clears.
 */
package app.di.ratemyshopping;

import android.view.MotionEvent;
import android.view.View;

import hu.jalbenex.core.ui.ratemyshopping.RateMyShoppingDialogFragment;

public final class RateMyShoppingTouchListener implements View.OnTouchListener {
    public final RateMyShoppingDialogFragment fragment;

    public RateMyShoppingTouchListener(RateMyShoppingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.getViewModel().isAutoScrollEnabled = true;
        }

        // Returning false leaves the event unconsumed, so the view still handles its own
        // scrolling.
        return false;
    }
}
