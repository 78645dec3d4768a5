package lazyinit

import hu.jalbenex.core.CoreApplication

/**
 * Initializer of CoreApplication.lazyBackgroundAction. Nothing reads that value yet, so this never
 * runs; the work it stands for (kind [kind]) is not known from the classes brought in.
 */
class CoreLazyInitializer(
    private val application: CoreApplication,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}
