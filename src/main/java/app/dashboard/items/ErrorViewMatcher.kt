/*
 * Delegate matcher that is true when the first argument, named payloads, is an ErrorView.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.ErrorView

object ErrorViewMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(payloads: Any?, items: List<Any>, index: Int): Boolean {
        return payloads is ErrorView
    }
}
