/*
 * On a long click, builds a labelled set of debug actions for the dashboard fragment and hands it
 * to the fragment's debug menu.
 */
package app.dashboard.actions;

import android.view.View;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DashboardDebugMenuListener implements View.OnLongClickListener {
    public final DashboardFragment fragment;

    public DashboardDebugMenuListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view){
        // LinkedHashMap keeps insertion order, so iterating the map yields the labels in the order
        // they are put below.
        Map options = (Map)(new LinkedHashMap());

        options.put("Show...", new DashboardDebugMenu(this.fragment));
        options.put("Toggle options...", new PinChangeOrDebugAction(this.fragment, 0));
        options.put("Customer options...", new DashboardViewLookup(this.fragment, 0));
        options.put("Fraud options...", new FraudDebugLookup(this.fragment, 0));
        options.put("Showcase", new ViewLookupOrDialog(this.fragment, 0));
        options.put("Token refresh", new ReloadDashboardData(this.fragment));
        this.fragment.showDebugMenu(options);

        // Returning true marks the long click as consumed, so no ordinary click follows from the
        // same press.
        return true;
    }

}
