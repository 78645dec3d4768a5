/*
 * Check box whose text is resolved through StringResources from its text attribute, with an
 * optional styled text taken from its own styleable.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatCheckBox
import app.di.factory.StringResources
import hu.jalbenex.core.R.styleable as StyleableAttrs
import app.ui.common.getResourceString
import viewext.readTextAttribute
import viewext.setStyledText

internal class RemoteCheckBox : AppCompatCheckBox {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val primaryColourAttrs = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.RemoteCheckBox,
            defaultFlag,
            defaultFlag
        )

        // The remote text is read first; the styled text at index 0 of the RemoteCheckBox
        // styleable is applied after it when present.
        readTextAttribute(attrs, context) { setTextRemote(it) }

        if (primaryColourAttrs.hasValue(0)) {
            val text = primaryColourAttrs.getResourceString(0, this)
            // getResourceString may give null, and then the text is left as set above.
            text?.let {
                setStyledText(it)
            }
        }

        // The typed array is recycled only after both reads, since they use it.
        primaryColourAttrs.recycle()
    }

    private companion object {
        const val defaultFlag = 0
    }

    @Suppress("SetTextRemote")
    fun setTextRemote(@StringRes textRes: Int) {
        text = StringResources.getString(textRes, context, hideWhenEmpty = false)
    }
}
