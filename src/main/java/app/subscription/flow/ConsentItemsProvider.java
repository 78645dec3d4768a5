/*
 * A zero-argument callback whose behaviour is fixed at construction by kind. Kind 0 treats owner
 * as a PurchaseFlowConfirmationViewModel and returns Unit, and every other kind treats it as a
 * CouponsViewModel and returns a CompositeAdapterDelegate for its screen. The owner is cast only
 * when invoke runs, so a kind paired with the wrong owner type fails with ClassCastException at
 * that point, not in the constructor.
 */
package app.subscription.flow;

import itemdelegates.ConsentHeaderFactory;
import itemdelegates.ConsentHandler;
import itemdelegates.ConsentViewHolderFactory;
import itemdelegates.ConsentActionHandler;
import itemdelegates.NavigateCouponsHandler;
import itemdelegates.CouponsViewHolderFactory;

import coupons.CouponsViewModel;
import coupons.CouponsViewModel.NavigateCouponsReference;
import coupons.CouponsViewModel.OpenConsentLinkReference;
import coupons.CouponsViewModel.SaveConsentReference;

import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import adapter.AdapterDelegate;
import adapter.CompositeAdapterDelegate;
import bindingadapter.AdapterItem;
import app.dashboard.items.ConsentItemFactory;
import app.dashboard.items.ErrorViewDelegateKt;

public final class ConsentItemsProvider implements Function0 {
    /**
     * Picks the branch in invoke. 0 is the only value with its own case, and every other value,
     * negative ones included, falls to default.
     */
    public final int kind;
    public final Object owner;

    public ConsentItemsProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object target = this.owner;
        // kind 0 notifies the confirmation view model, any other kind builds the coupon screen delegates
        switch (this.kind) {
            case 0: {
                // The singleton CallbackReceived action is sent as-is, so repeated invokes
                // dispatch the same object.
                PurchaseFlowConfirmationViewModel.CallbackReceived action =
                        PurchaseFlowConfirmationViewModel.CallbackReceived.INSTANCE;
                ((PurchaseFlowConfirmationViewModel) target).dispatch(action);
                return Unit.INSTANCE;
            }
            default: {
                CouponsViewModel viewModel = (CouponsViewModel) target;
                // Each invoke builds a new composite with a fixed delegate order. The header
                // delegate is taken from the view model's headerDelegate holder through getValue.
                // The coupons item is wired to navigateToCoupons, and the last item gets a handler
                // wired to saveConsent and openConsentLink. In each function reference the leading
                // number matches the parameter count in its descriptor: 0 for navigateToCoupons()V
                // and saveConsent()V, and 1 for openConsentLink(View).
                return new CompositeAdapterDelegate<>(new AdapterDelegate[]{
                        (AdapterDelegate) viewModel.headerDelegate.getValue(),
                        ErrorViewDelegateKt.errorViewDelegate(),
                        new AdapterItem<>(2131558896, CouponsViewHolderFactory.INSTANCE,
                                new NavigateCouponsHandler(new NavigateCouponsReference(0, viewModel,
                                        CouponsViewModel.class, "navigateToCoupons", "navigateToCoupons()V", 0))),
                        ConsentItemFactory.createDelegate(),
                        new AdapterItem<>(2131558897, ConsentViewHolderFactory.INSTANCE,
                                new ConsentHandler()),
                        new AdapterItem<>(2131558898, ConsentHeaderFactory.INSTANCE,
                                new ConsentActionHandler(
                                        new SaveConsentReference(0, viewModel, CouponsViewModel.class,
                                                "saveConsent", "saveConsent()V", 0),
                                        new OpenConsentLinkReference(1, viewModel, CouponsViewModel.class,
                                                "openConsentLink", "openConsentLink(Landroid/view/View;)V", 0)))});
            }
        }
    }
}
