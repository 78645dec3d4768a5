package hu.jalbenex.core.util

import android.content.Context
import android.os.Bundle
import hu.jalbenex.core.controller.web.LinkHandlerActivity

/** Opens the web gateway's page of [type] in the in-app browser, with the given activity options (profile promotions, issue 10). */
fun Context.openGatewayLink(type: GatewayLinkType, sharedView: Bundle? = null) {
    startActivity(LinkHandlerActivity.intentFor(this, getString(type.urlRes), 0, null, false), sharedView)
}
