package dashboard.delegates

import adapter.AdapterDelegate
import androidx.compose.ui.platform.ComposeView
import app.analytics.AnalyticsManager
import app.dashboard.actions.CouponClickHandler
import app.dashboard.actions.DashboardNavigationAction
import composehost.ComposeContentSetter
import lambdas.RestartableLambda

/**
 * Compose-powered coupon section binder.
 *
 * Renders the coupon section inside a [ComposeView] embedded in the
 * XML adapter holder, using [CouponSectionContent] via
 * [ComposeContentSetter.setContent].
 *
 * @param composeView The [ComposeView] hosting the composable tree
 * @param holder The adapter delegate providing the item context
 * @param callbacks Analytics callback wiring for impression tracking
 * @param onClick Callback for coupon card tap events
 * @param onAction Callback for navigation actions of the section
 */
class ComposeBinder(
    private val composeView: ComposeView,
    private val holder: AdapterDelegate<*>,
    private val callbacks: AnalyticsManager,
    private val onClick: CouponClickHandler,
    private val onAction: DashboardNavigationAction
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored, and each bind sets a new content lambda on the same ComposeView.
     */
    override fun invoke(payloads: List<Any>) {
        // The content keeps the holder and not its item, so the coupon data is read when it is
        // composed.
        val content = CouponSectionContent(
            holder = holder,
            callbacks = callbacks,
            onCouponClick = onClick,
            onRetry = onAction
        )
        ComposeContentSetter.setContent(
            composeView,
            RestartableLambda(799378347, true, content)
        )
    }

}
