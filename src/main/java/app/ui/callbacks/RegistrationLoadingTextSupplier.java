/*
 * Looks up the loading text view inside a RegistrationLoadingView by id, fresh on each call.
 */
package app.ui.callbacks;

import android.widget.TextView;

import hu.jalbenex.core.ui.common.RegistrationLoadingView;

import kotlin.jvm.functions.Function0;

public final class RegistrationLoadingTextSupplier implements Function0 {

    public final RegistrationLoadingView loadingView;

    public RegistrationLoadingTextSupplier(RegistrationLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final Object invoke() {
        // The cast assumes the view with this id is a TextView.
        return (TextView) loadingView.findViewById(2131363018);
    }
}
