/*
 * Does one of two jobs chosen by kind. Kind 0 navigates from a DashboardFragment to a fixed
 * destination id through safeNavigate, with its remaining three parameters null. Any other kind
 * finds a TextView in a CoreSeekBar by view id.
 */
package app.dashboard.actions;

import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import hu.jalbenex.core.extensions.ViewExtensionsKt;

import hu.jalbenex.core.ui.common.CoreSeekBar;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewLookupOrDialog implements Function0 {
    /**
     * Cast to DashboardFragment or CoreSeekBar depending on kind.
     */
    public final Object $this_run;
    public final int kind;

    public ViewLookupOrDialog(Object obj, int kind) {
        this.kind = kind;
        this.$this_run = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.$this_run;
        switch (this.kind) {
            case 0:
                ViewExtensionsKt.safeNavigate(NavHostFragment.findNavController((DashboardFragment) obj), 2131361937, null, null, null);
                return Unit.INSTANCE;
            default:
                return (TextView) ((CoreSeekBar) obj).findViewById(2131363085);
        }
    }
}
