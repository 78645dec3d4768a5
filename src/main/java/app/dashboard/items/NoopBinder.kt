/*
 * Bind callback that ignores its payload list and changes nothing.
 */
package app.dashboard.items


class NoopBinder : Function1<List<Any>, Unit> {
    override fun invoke(it: List<Any>) {
    }
}
