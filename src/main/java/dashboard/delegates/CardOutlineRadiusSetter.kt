package dashboard.delegates

import adapterdsl.AdapterDelegate
import outline.OutlineProviderScope

/**
 * Builds an outline block whose corner radius is borderRadius, clamped to at least zero.
 */
fun WorkaroundForShadowElevationInSpendingCard(
    holder: AdapterDelegate
): OutlineProviderScope.() -> Unit = {
    val radius = holder.context.resources.getDimensionPixelSize(hu.jalbenex.core.R.dimen.borderRadius)
    cornerRadius = if (radius < 0) 0 else radius
}
