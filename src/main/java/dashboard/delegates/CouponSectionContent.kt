/*
 * Renders the holder's current CouponData as a section, inside its own group, whose body is a
 * remembered CouponSectionBody.
 */
package dashboard.delegates

import adapter.AdapterDelegate
import app.analytics.AnalyticsManager
import app.dashboard.actions.CouponClickHandler
import app.dashboard.actions.DashboardNavigationAction
import coupons.ComposableSection
import hu.jalbenex.core.domain.model.dashboard.CouponData
import lambdas.ComposableLambdaFactory
import runtime.ComposeContext

/**
 * Composable content of the coupon section; skips when nothing changed,
 * otherwise renders the bound [CouponData] in a section.
 */
class CouponSectionContent(
    private val holder: AdapterDelegate<*>,
    private val callbacks: AnalyticsManager,
    private val onCouponClick: CouponClickHandler,
    private val onRetry: DashboardNavigationAction
) : (ComposeContext, Int) -> Unit {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer says it can skip.
        // Otherwise it renders the section.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            // This cast fails if the holder's bound item is not CouponData.
            val data = holder.item as CouponData
            composer.startGroup(2105866209)
            ComposableSection.render(
                callbacks,
                ComposableLambdaFactory.remember(
                    278952178,
                    CouponSectionBody(data, callbacks, onCouponClick, onRetry),
                    composer
                ),
                composer,
                48
            )
            // Closes the group opened by startGroup above. The skip branch opens no group.
            composer.endGroup()
        }
    }
}
