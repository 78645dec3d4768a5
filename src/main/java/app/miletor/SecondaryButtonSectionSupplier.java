/*
 * Builds a new composite adapter delegate on each invoke. It holds a single AdapterItem that uses
 * StationDelegateMatcher for matching and a StationDelegateBinder, built from the stored fragment,
 * for binding.
 */
package app.miletor;

import adapter.AdapterDelegate;
import adapter.CompositeAdapterDelegate;

import delegate.AdapterItem;

import hu.jalbenex.core.ui.miletor.MileTorFragment;

import kotlin.jvm.functions.Function0;

import app.dashboard.items.StationDelegateBinder;
import listitems.StationDelegateMatcher;

public final class SecondaryButtonSectionSupplier implements Function0 {
    public final MileTorFragment fragment;

    public SecondaryButtonSectionSupplier(MileTorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Unlike the footer supplier, the binder here takes only the fragment and no index argument.
     */
    @Override
    public final Object invoke() {
        // 2131558783 is the item's layout resource.
        return new CompositeAdapterDelegate<>(new AdapterDelegate[]{
                new AdapterItem<>(2131558783, StationDelegateMatcher.INSTANCE, new StationDelegateBinder(this.fragment))
        });
    }
}
