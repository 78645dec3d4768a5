package lazyinit

import hu.jalbenex.core.CoreApplication

/**
 * Initializer of CoreApplication.lazyBackgroundAction. Nothing reads that value, so this never
 * runs; no caller tells the work it stands for (kind [kind]).
 */
class CoreLazyInitializer(
    private val application: CoreApplication,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}
