/*
 * Click listener that looks up the fragment's dialog at click time, not at construction, and
 * dismisses it.
 */
package app.di.ratemyshopping;

import android.app.Dialog;
import android.view.View;

import hu.jalbenex.core.ui.ratemyshopping.RateMyShoppingDialogFragment;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final RateMyShoppingDialogFragment fragment;

    public DialogDismissClickListener(RateMyShoppingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = fragment.getDialog();
        // getDialog returns null when the fragment has no dialog, and the click then does nothing.
        if (dialog == null) return;

        dialog.dismiss();
    }
}
