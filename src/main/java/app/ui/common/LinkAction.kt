/*
 * Wraps a Context callback, and the two secondary constructors build it from a gateway link type
 * or a URL, each with flags.
 */
package app.ui.common

import android.content.Context
import hu.jalbenex.core.util.GatewayLinkType

class LinkAction(val action: (Context) -> Unit) {
    constructor(gatewayType: GatewayLinkType, flags: Int) : this(GatewayLinkInvoker(gatewayType, flags))
    constructor(url: String, flags: Int) : this(LinkHandlerInvoker(url, flags))
}
