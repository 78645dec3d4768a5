/*
 * Configures a row's outline scope by setting its radius to the corner_radius dimension in pixels.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseViewHolder
import hu.jalbenex.core.R
import ke.OutlineProviderScope

class OutlineProviderInitializer(
    private val holder: BaseViewHolder<Any>
) : (OutlineProviderScope) -> Unit {
    override fun invoke(outlineProvider: OutlineProviderScope) {
        val cornerRadius = holder.context.resources.getDimensionPixelSize(R.dimen.corner_radius)
        // Negative sizes are clamped to 0, so the radius is never below zero.
        outlineProvider.radius = if (cornerRadius < 0) 0 else cornerRadius
    }
}
