package app.dashboard.items

import adapter.BaseViewHolder
import outline.OutlineProviderScope

class OutlineProviderInitializer(
    private val holder: BaseViewHolder<Any>
) : (OutlineProviderScope) -> Unit {
    override fun invoke(outlineProvider: OutlineProviderScope) {
        val cornerRadius = holder.context.resources.getDimensionPixelSize(R.dimen.corner_radius)
        // Clamps the value so a negative dimension never becomes a negative corner radius.
        outlineProvider.radius = if (cornerRadius < 0) 0 else cornerRadius
    }
}
