package app.di.factory

import android.content.Context
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.util.GatewayLinkType

/**
 * Opens a page of the web gateway in the in-app browser.
 */
object GatewayLinkLauncher {
    fun launch(context: Context, type: GatewayLinkType, flags: Int) {
        LinkHandlerActivity.start(context = context, url = context.getString(type.urlRes), anchor = flags)
    }
}
