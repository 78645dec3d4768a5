/*
 * A Material button whose text is looked up by resource id in StringResources, both from the
 * layout's text attribute when the button is created and later through setTextRemote.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import app.di.factory.StringResources
import com.google.android.material.button.MaterialButton
import viewext.readTextAttribute
import widgets.RemoteTextSetter

/**
 * The app's button: a [MaterialButton] whose text comes from the remote strings.
 */
open class CoreButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs), RemoteTextSetter {

    init {
        // The layout's text attribute is read once, at construction, and goes through the same
        // setTextRemote path as later calls.
        readTextAttribute(attrs, context) { setTextRemote(it) }
    }

    override fun setTextRemote(@StringRes textRes: Int?) {
        // A null id leaves the button with no text.
        text = textRes?.let { StringResources.getString(it, context, hideWhenEmpty = false) }
    }
}
