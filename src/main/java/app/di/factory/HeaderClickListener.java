/*
 * Click listener that ignores the clicked view and calls HeaderController.toggleWithDefaults. It
 * passes the stored controller, false, a HeaderAction built from that same controller with 1, and
 * a final 1.
 */
package app.di.factory;

import android.view.View;

import reward.HeaderAction;

public final class HeaderClickListener implements View.OnClickListener {
    public final HeaderController headerController;

    public HeaderClickListener(HeaderController headerController) {
        this.headerController = headerController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HeaderController headerController = this.headerController;
        HeaderController.toggleWithDefaults(headerController, false, new HeaderAction(headerController, 1), 1);
    }
}
