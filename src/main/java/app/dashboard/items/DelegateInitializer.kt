/*
 * Sets up a holder according to kind. Kind 0 leaves the holder without any bind step, and every
 * other kind binds a BindingCallback(1).
 */
package app.dashboard.items

import app.dashboard.binding.BindingCallback
import app.ui.adapter.dsl.AdapterDelegate
import kotlin.Unit
import kotlin.jvm.functions.Function1

class DelegateInitializer(private val kind: Int) : Function1<AdapterDelegate, Unit> {
    override fun invoke(holder: AdapterDelegate) {
        when (kind) {
            0 -> {
            }
            else -> {
                holder.bind(BindingCallback(1))
            }
        }
    }
}
