/*
 * Button whose text comes from StringResources by resource id, both from its XML text attribute
 * and from setTextRemote.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import app.di.factory.StringResources
import viewext.readTextAttribute

/**
 * Custom [AppCompatButton] that resolves its text from remote strings.
 */

internal class RemoteButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readTextAttribute(attrs, context) { setTextRemote(it) }
    }

    @Suppress("SetTextRemote")
    fun setTextRemote(@StringRes textRes: Int) {
        // hideWhenEmpty is always passed as false here.
        text = StringResources.getString(textRes, context, hideWhenEmpty = false)
    }
}
