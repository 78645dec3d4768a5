/*
 * A Context callback that starts LinkHandlerActivity for the stored url and passes the stored
 * flags as its anchor argument.
 */
package app.ui.common

import android.content.Context
import hu.jalbenex.core.controller.web.LinkHandlerActivity

internal class LinkHandlerInvoker(
    private val url: String,
    private val flags: Int
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        LinkHandlerActivity.start(
            context = context,
            url = url,
            anchor = flags,
        )
    }
}
