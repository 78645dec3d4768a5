package pincheck

import hu.jalbenex.core.CoreApplication

/**
 * Initializer of CoreApplication.lazyStartupAction. Nothing reads that value yet, so this never
 * runs; the action it stands for is not known from the classes brought in.
 */
class PinCheckFailureCallback(private val application: CoreApplication) : () -> Unit {
    override fun invoke() = Unit
}
