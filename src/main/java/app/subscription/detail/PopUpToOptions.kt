package app.subscription.detail

import c2.N_2
import c2.O_2
import c2.Z_2
import hu.jalbenex.core.R
import kotlin.Unit
import kotlin.jvm.functions.Function1

class PopUpToOptions : Function1<O_2, Unit> {
    // Pops up to the destination using the default pop-up options.
    override fun invoke(navOptions: O_2) {
        navOptions.d = R.id.subscriptionErrorFragment
        val popUpTo = Z_2()
        N_2.d.invoke(popUpTo)
        // Read after N_2.d has run on popUpTo, so e gets the configured value.
        navOptions.e = popUpTo.a
    }
}
