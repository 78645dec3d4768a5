/*
 * Radio button whose text is resolved through StringResources from its text attribute or from
 * setTextRemote.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRadioButton
import app.di.factory.StringResources
import viewext.readTextAttribute

/**
 * Custom [AppCompatRadioButton] that resolves its text from remote strings.
 */

internal class RemoteRadioButton : AppCompatRadioButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readTextAttribute(attrs, context) { setTextRemote(it) }
    }

    private companion object {
        const val defaultFlag = 0
    }

    fun setTextRemote(@StringRes textRes: Int) {
        // hideWhenEmpty is always false here, unlike RemoteTextView, which reads it from XML.
        text = StringResources.getString(textRes, context, hideWhenEmpty = false)
    }
}
