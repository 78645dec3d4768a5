package pincheck

import hu.jalbenex.core.CoreApplication

/**
 * Initializer of CoreApplication.lazyStartupAction. Nothing reads that value, so this never
 * runs; no caller tells the action it stands for.
 */
class PinCheckFailureCallback(private val application: CoreApplication) : () -> Unit {
    override fun invoke() = Unit
}
