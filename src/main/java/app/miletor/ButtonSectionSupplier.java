package app.miletor;

import adapter.AdapterDelegate;
import adapter.CompositeAdapterDelegate;

import delegate.AdapterItem;

import hu.jalbenex.core.ui.miletor.MileTorFragment;

import kotlin.jvm.functions.Function0;

import listitems.ButtonClickHandler;
import app.dashboard.items.MileTorFilterMatcher;

public final class ButtonSectionSupplier implements Function0 {
    public final MileTorFragment fragment;

    public ButtonSectionSupplier(MileTorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a fresh single-delegate adapter on each call. Items are matched with
     * MileTorFilterMatcher, and clicks are handled by ButtonClickHandler with argument 0.
     */
    @Override
    public final Object invoke() {
        // 2131558782 is the item's layout resource.
        return new CompositeAdapterDelegate<>(new AdapterDelegate[]{
                new AdapterItem<>(2131558782, MileTorFilterMatcher.INSTANCE, new ButtonClickHandler(this.fragment, 0))
        });
    }
}
