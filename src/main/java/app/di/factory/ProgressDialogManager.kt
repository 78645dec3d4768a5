package app.di.factory

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * The main screen's blocking progress dialog (app/dashboard/actions/DashboardResumeAction, HideMainProgressAction):
 * shown or hidden as asked, made when first shown.
 */
class ProgressDialogManager(private val activity: Activity) {

    private var dialog: Dialog? = null

    /** Shows the dialog ([message] as its title, [cancelable] as given) or hides it. */
    fun update(showing: Boolean, message: String?, cancelable: Boolean) {
        if (!showing) {
            dialog?.dismiss()
            return
        }
        val shown = dialog ?: Dialog(activity).apply { setContentView(ProgressBar(activity)) }.also { dialog = it }
        shown.setTitle(message)
        shown.setCancelable(cancelable)
        if (!shown.isShowing) shown.show()
    }

    fun setShowing(showing: Boolean) = update(showing, null, false)
}
