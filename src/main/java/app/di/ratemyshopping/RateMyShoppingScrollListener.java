/*
 * Scroll listener that clears the dialog view model's auto-scroll flag;
 * RateMyShoppingTouchListener sets it again.
 */
package app.di.ratemyshopping;

import android.view.View;

import hu.jalbenex.core.ui.ratemyshopping.RateMyShoppingDialogFragment;

public final class RateMyShoppingScrollListener implements View.OnScrollChangeListener {
    public final RateMyShoppingDialogFragment fragment;

    public RateMyShoppingScrollListener(RateMyShoppingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A scroll from 0 to 40 leaves the flag alone, and the next one, from 40 to 80, clears it.
        if (oldScrollY != 0) {
            fragment.getViewModel().isAutoScrollEnabled = false;
        }
    }
}
