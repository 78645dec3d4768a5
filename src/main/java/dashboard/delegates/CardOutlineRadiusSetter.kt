/*
 * Returns an outline-provider block that sets the outline radius from the border-radius dimension,
 * clamping any negative pixel size to zero.
 */
package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import ke.OutlineProviderScope

fun WorkaroundForShadowElevationInSpendingCard(
    holder: AdapterDelegate<*>
): OutlineProviderScope.() -> Unit = {
    val radius = holder.context.resources.getDimensionPixelSize(hu.jalbenex.core.R.dimen.borderRadius)
    this.radius = if (radius < 0) 0 else radius
}
