/*
 * Selects this row type only when the item is EvvorixData, ignoring the list and position.
 */
package hu.jalbenex.core.domain.delegate

import hu.jalbenex.core.domain.model.dashboard.EvvorixData

internal object EvvorixItemIsApplicable : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is EvvorixData
    }
}
