/*
 * caseIndex picks the job: 0 shows an error toast with a reason on the dashboard fragment from an
 * ErrorToastMessageWithReason; any other value acts as a draw callback that draws the content only
 * while the captured state's value is true.
 */
package app.dashboard.actions

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.util.PaymentUtils

class ToastOrDrawLambda(
    private val captured: Any,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val reason = p1 as PaymentUtils.ErrorToastMessageWithReason
                (captured as DashboardFragment).showErrorToastWithReason(reason.resId, reason.reason, reason.reason)
            }

            else -> {
                val drawScope = p1 as ContentDrawScope
                val state = captured
                if ((state as S.r0_2<*>).value as Boolean) {
                    drawScope.drawContent()
                }
            }
        }
    }
}
