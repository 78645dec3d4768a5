/*
 * Delegate matcher that accepts only NoopOfferListener items.
 */
package app.dashboard.items

object ItemTypeMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(items: Any?, payloads: List<Any>, index: Int): Boolean {
        return items is NoopOfferListener
    }
}
