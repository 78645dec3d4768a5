/*
 * Sets a TextView's text and hides the view when the text is null. An empty string stays visible,
 * and a null view is ignored.
 */
package app.di.factory

import android.widget.TextView
import androidx.core.view.isVisible

object TextViewUtils {

    fun setTextOrHide(view: TextView?, text: CharSequence?) {
        view?.apply {
            isVisible = text != null
            setText(text)
        }
    }

}
