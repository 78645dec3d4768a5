/*
 * Shows the discounts section with null data and an action handler that ignores every action.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
public fun BenefitsTabDiscountsSectionPreviewContent() {
    val onAction = remember<(Any?) -> Unit> {
        {}
    }
    BenefitsTabDiscountsSection(null, onAction)
}
