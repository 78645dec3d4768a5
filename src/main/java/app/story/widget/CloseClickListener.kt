/*
 * Finishes the given WebViewActivity on click, whichever view was clicked.
 */
package app.story.widget

import android.view.View
import com.calbedex.android_sdk.ui.view.WebViewActivity

class CloseClickListener(private val activity: WebViewActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
