package hu.jalbenex.core.util

import android.content.Context
import android.os.Bundle
import hu.jalbenex.core.controller.web.LinkHandlerActivity

/** Opens the web gateway's page of [type] in the in-app browser, with the given activity options (profile promotions). */
fun Context.openGatewayLink(type: GatewayLinkType, sharedView: Bundle? = null) {
    startActivity(LinkHandlerActivity.intentFor(this, getString(type.urlRes), 0, null, false), sharedView)
}

/** Opens [url] in the in-app browser (the discover modals' links). */
fun Context.gotoUrl(url: String) {
    startActivity(LinkHandlerActivity.intentFor(this, url, 0, null, false))
}

/** Opens the charging partner's web page (the Plugee modal's QR code). */
fun Context.openMoloraWeb() {
    gotoUrl(getString(hu.jalbenex.core.R.string.molora_web_url))
}
