/*
 * A Context callback that passes the stored gateway link type and flags on to
 * GatewayLinkLauncher.launch whenever it is called.
 */
package app.ui.common

import android.content.Context
import app.di.factory.GatewayLinkLauncher
import hu.jalbenex.core.util.GatewayLinkType

internal class GatewayLinkInvoker(
    private val gatewayType: GatewayLinkType,
    private val flags: Int
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        GatewayLinkLauncher.launch(context, gatewayType, flags)
    }
}
