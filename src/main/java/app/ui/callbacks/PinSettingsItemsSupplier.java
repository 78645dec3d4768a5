/*
 * Supplies either a child view of a CorePinInputView (kind 0) or, for any other kind, a composite
 * list-adapter delegate built around a StickerListHost. The delegate combines an error-view
 * delegate, a consent delegate and two layout-bound items, each with a matcher object and a chain
 * of action suppliers wrapped around the same host. A source whose type does not match its kind
 * fails the cast.
 */
package app.ui.callbacks;

import hu.jalbenex.core.ui.common.CorePinInputView;

import app.dashboard.actions.DashboardActionSupplier;
import app.profile.ProfileActionSupplier;
import app.subscription.flow.SubscriptionFlowSupplier;

import kotlin.jvm.functions.Function0;

import app.dashboard.items.ConsentItemFactory;
import app.dashboard.items.ErrorViewDelegateKt;
import app.dashboard.items.StickerItemMatcher;
import app.dashboard.items.StickerRedeemOptionFilter;

import adapter.AdapterDelegate;
import adapter.CompositeAdapterDelegate;
import adapteritem.AdapterItem;

import stickers.StickerListHost;
import stickers.StickerRedeemAction;

public final class PinSettingsItemsSupplier implements Function0 {

    public final int kind;

    public final Object source;

    public PinSettingsItemsSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        final var source = this.source;
        switch (this.kind) {
        case 0:
        int defaultFlag = CorePinInputView.defaultFlag;
        // The lookup runs on each call, so the result follows the view's current layout.
        return ((CorePinInputView) source)
                .findViewById(2131362298);
    default:
        // Every call builds new delegate and supplier objects; both sticker items are tied to the
        // same source host.
        return new CompositeAdapterDelegate(new AdapterDelegate[]{
        ErrorViewDelegateKt.errorViewDelegate(), ConsentItemFactory.create(),
        new AdapterItem(2131558936, StickerItemMatcher.INSTANCE, new ProfileActionSupplier(
                new DashboardActionSupplier(
                (StickerListHost) source,
                1), 1)),
        new AdapterItem(2131558767, StickerRedeemOptionFilter.INSTANCE, new SubscriptionFlowSupplier(
                new StickerRedeemAction(
                (StickerListHost) source),
                1))
        });
    }
    }
}
