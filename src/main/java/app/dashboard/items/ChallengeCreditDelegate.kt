/*
 * Hands a ChallengeCreditBinder for this delegate to its bind call, which wires the credit tinting
 * into item binding.
 */
package app.dashboard.items

import app.ui.adapter.AdapterDelegate
import kotlin.jvm.functions.Function1

class ChallengeCreditDelegate : Function1<AdapterDelegate, Unit> {
    override fun invoke(delegate: AdapterDelegate) {
        delegate.bind(ChallengeCreditBinder(delegate))
    }
}
