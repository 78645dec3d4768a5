/*
 * Serves the promo-code screen, chosen by kind. Kind 0 returns the lazy value created by a
 * PromoCodeActions target. Any other kind marks the PromoCodeFragment's view model as dismissed
 * and navigates back.
 */
package promotions;

import android.content.ComponentCallbacks;

import app.ui.common.FragmentStringResolver;

import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeFragment;
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromoCodeCallback implements Function0 {
    public final int kind;
    public final ComponentCallbacks target;

    public PromoCodeCallback(ComponentCallbacks componentCallbacks, int kind) {
        this.kind = kind;
        this.target = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((PromoCodeActions) this.target).createLazyValue();
            default:
                PromoCodeFragment promoCodeFragment = (PromoCodeFragment) this.target;
                ((PromoCodeViewModel) promoCodeFragment.getViewModel()).dismissed = true;
                FragmentStringResolver.navigateBack(promoCodeFragment);
                return Unit.INSTANCE;
        }
    }
}
