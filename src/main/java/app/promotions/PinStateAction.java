/*
 * Kotlin callback that asks the promotions view model to show a PIN dialog unless its state is
 * already PinCompleted, then returns Unit.
 */
package app.promotions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinStateAction implements Function0 {

    public final PromotionsViewModel viewModel;

    public PinStateAction(final PromotionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        PromotionsViewModel model = this.viewModel;
        if (!(model.getState() instanceof PinCompleted)) {
           // The event carries the view model's own pinRequest.
           model.sendEvent(new PinDialogEvent(model.pinRequest));
        }

        return Unit.INSTANCE;
    }
}
