/*
 * A zero-argument callback bound to a fragment and a kind. Kind 0 treats owner as the purchase
 * confirmation fragment and returns Unit after navigating. Every other kind treats owner as the
 * partner offers fragment and returns a list adapter delegate whose item clicks call that
 * fragment's openDetailScreen. The cast to the expected fragment type happens inside invoke, so a
 * mismatched owner fails only when the callback runs.
 */
package app.subscription.flow;

import hu.jalbenex.core.ui.pap.pin.reset.PinResetData;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment;
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment;
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment;

import android.view.LayoutInflater;

import hu.jalbenex.core.ui.common.viewbinding.VBCoreFragment;
import hu.jalbenex.core.ui.rewards.partneroffers.RewardsPartnerOffersFragment;
import hu.jalbenex.core.ui.rewards.partneroffers.RewardsPartnerOffersFragment.OpenDetailFunctionRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;
import itemdelegates.DetailClickHandler;
import itemdelegates.DetailViewHolderFactory;

public final class PurchaseScreenAction implements Function0 {
    public final int kind;
    public final VBCoreFragment owner;

    public PurchaseScreenAction(VBCoreFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // kind 0 opens the pin reset screen, any other kind builds the partner offer item delegate
        switch (this.kind) {
            case 0: {
                PurchaseFlowConfirmationFragment fragment = (PurchaseFlowConfirmationFragment) this.owner;
                // The subscription is read from the fragment's confirmation arguments at invoke
                // time and wrapped as a Subscription payment type, with false as PinResetData's
                // first flag.
                PinResetFragment.Navigator.open(fragment, new PinResetData(false, new TypeOfPayment.Subscription(
                        fragment.getConfirmationArgs().getSubscription())));
                return Unit.INSTANCE;
            }
            default: {
                RewardsPartnerOffersFragment controller = (RewardsPartnerOffersFragment) this.owner;
                // The function reference's leading 3 matches the three parameters in the
                // openDetailScreen descriptor: the item, the view and an int. The final lambda
                // inflates the layout with parent for layout parameters but without attaching it,
                // leaving attachment to the list.
                return new DslListAdapterDelegate<>(2131558740, DetailViewHolderFactory.INSTANCE,
                        new DetailClickHandler(new OpenDetailFunctionRef(3, controller,
                                RewardsPartnerOffersFragment.class, "openDetailScreen",
                                "openDetailScreen(Lhu/jalbenex/core/domain/model/PartnerOfferItem;Landroid/view/View;I)V", 0)),
                        (parent, layoutRes) -> LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
            }
        }
    }
}
