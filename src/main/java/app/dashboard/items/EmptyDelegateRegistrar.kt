/*
 * The invoke method ignores the delegate and attaches no binder, unlike NoopDelegateRegistrar,
 * which attaches an empty one.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import kotlin.jvm.functions.Function1

class EmptyDelegateRegistrar : Function1<AdapterDelegate<*>, Unit> {
    override fun invoke(delegate: AdapterDelegate<*>) {
    }
}
