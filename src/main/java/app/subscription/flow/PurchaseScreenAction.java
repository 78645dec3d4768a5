package app.subscription.flow;

import hu.jalbenex.core.ui.pap.pin.reset.PinResetData;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment;
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment;
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import base.BaseBindingFragment;
import bindingadapter.AdapterItem;
import itemdelegates.DetailClickHandler;
import itemdelegates.DetailViewHolderFactory;
import partneroffers.PartnerOffersController;
import partneroffers.PartnerOffersController.OpenDetailFunctionRef;

/**
 * One callable serves two screens. kind picks the branch, and owner must be the matching type for
 * that branch or the cast throws.
 */
public final class PurchaseScreenAction implements Function0 {
    public final int kind;
    public final BaseBindingFragment owner;

    public PurchaseScreenAction(BaseBindingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // kind 0 opens the pin reset screen, any other kind builds the partner offer item delegate
        switch (this.kind) {
            case 0: {
                // Only reached for kind 0, so owner has to be a PurchaseFlowConfirmationFragment
                // here.
                PurchaseFlowConfirmationFragment fragment = (PurchaseFlowConfirmationFragment) this.owner;
                PinResetFragment.Companion.open(fragment, new PinResetData(false, new TypeOfPayment.Subscription(
                        fragment.getConfirmationArgs().purchaseData.subscriptionItem)));
                return Unit.INSTANCE;
            }
            default: {
                PartnerOffersController controller = (PartnerOffersController) this.owner;
                // The leading 3 matches the three parameters in the descriptor string. Name,
                // descriptor and arity must follow openDetailScreen if its signature changes.
                return new AdapterItem<>(2131558740, DetailViewHolderFactory.INSTANCE,
                        new DetailClickHandler(new OpenDetailFunctionRef(3, controller,
                                PartnerOffersController.class, "openDetailScreen",
                                "openDetailScreen(Lhu/jalbenex/core/domain/model/PartnerOfferItem;Landroid/view/View;I)V", 0)));
            }
        }
    }
}
