/*
 * Supplies a new composite adapter delegate on each invoke. It holds one AdapterItem that pairs a
 * layout resource with PredictionMatcher for matching and a FooterClickHandler built from the
 * stored fragment with argument 1.
 */
package app.miletor;

import adapter.AdapterDelegate;
import adapter.CompositeAdapterDelegate;

import clickhandlers.FooterClickHandler;

import delegate.AdapterItem;

import hu.jalbenex.core.ui.miletor.MileTorFragment;

import kotlin.jvm.functions.Function0;

import app.dashboard.items.PredictionMatcher;

public final class FooterSectionSupplier implements Function0 {
    public final MileTorFragment fragment;

    public FooterSectionSupplier(MileTorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a separate delegate instance, so results from earlier calls are not shared
     * or reused.
     */
    @Override
    public final Object invoke() {
        // 2131558764 is the item's layout resource.
        return new CompositeAdapterDelegate<>(new AdapterDelegate[]{
                new AdapterItem<>(2131558764, PredictionMatcher.INSTANCE, new FooterClickHandler(this.fragment, 1))
        });
    }
}
