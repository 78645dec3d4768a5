/*
 * Registers a NoopBinder, which gives the delegate a bind step that does nothing.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import kotlin.jvm.functions.Function1

class NoopDelegateRegistrar : Function1<AdapterDelegate<*>, Unit> {

    override fun invoke(delegate: AdapterDelegate<*>) {
        delegate.bind(NoopBinder())
    }
}
