/*
 * A text span that runs the given action when tapped and is drawn without an underline.
 */
package app.ui.callbacks

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.common.LinkContextAction

class ClickableTextSpan(private val onClick: LinkContextAction) : ClickableSpan() {

    override fun onClick(widget: View) {
       onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super sets the link colour and turns the underline on; only the underline is switched
        // back off.
        ds.isUnderlineText = false
    }
}
