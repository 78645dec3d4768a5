/*
 * Holds two restartable lambdas that CouponRowContent uses as the fixed 9dp gaps before and after
 * the coupon items in its row.
 */
package dashboard.delegates

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lambdas.RestartableLambda
import lazylist.RowItemScope
import runtime.ComposeContext
import spacer.SpacerBox

/** Static composable lambdas for the leading and trailing spacer items. */
object SpacerComposables {

    /**
     * Built once, when the object is first used, so every row reuses the same two lambda
     * instances.
     */
    val firstSpacerItem = RestartableLambda(-21101045, false, SpacerItemFirst)
    val secondSpacerItem = RestartableLambda(-267843070, false, SpacerItemSecond)

    object SpacerItemFirst : (RowItemScope, ComposeContext, Int) -> Unit {
        override fun invoke(scope: RowItemScope, composer: ComposeContext, changed: Int) {
            // Skips when changed masked with 0x11 equals 16 and the composer can skip. Otherwise
            // it draws a 9dp-wide spacer.
            if ((changed and 0x11) == 16 && composer.isSkipping()) {
                composer.skipGroup()
            } else {
                SpacerBox.render(composer, Modifier.width(9.dp))
            }
        }
    }

    /**
     * Does the same as SpacerItemFirst, but is a separate object wrapped under a different key.
     */
    object SpacerItemSecond : (RowItemScope, ComposeContext, Int) -> Unit {
        override fun invoke(scope: RowItemScope, composer: ComposeContext, changed: Int) {
            if ((changed and 0x11) == 16 && composer.isSkipping()) {
                composer.skipGroup()
            } else {
                SpacerBox.render(composer, Modifier.width(9.dp))
            }
        }
    }

}
