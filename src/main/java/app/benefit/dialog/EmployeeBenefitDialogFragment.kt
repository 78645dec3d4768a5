/*
 * Shows a dialog with three benefit rows, an action button, a close control and a container view
 * that plays a looping scale animation. onCreateView inflates the layout, and onViewCreated then
 * fills each row through bindItem and wires the click handlers. It also starts the animation,
 * which RestartAnimationListener restarts each time it ends. Dismissing the dialog clears the
 * animation and finishes the hosting activity. onResume reports the popup screen for tracking.
 */
package app.benefit.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.common.ViewUtils
import app.ui.common.resolve
import ho.FragmentUtils
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.di.base.BaseBindingDialogFragment
import hu.jalbenex.core.databinding.FragmentEmployeeBenefitDialogBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName

class EmployeeBenefitDialogFragment : BaseBindingDialogFragment<FragmentEmployeeBenefitDialogBinding>(FragmentEmployeeBenefitDialogBinding::bind) {
    /**
     * Looks up the row's image and title by id, and skips either one if it is absent. The title's
     * text locale comes from the application's language manager, so the application context must
     * be a CoreApplication or the cast throws.
     */
    fun bindItem(view: View, @DrawableRes icon: Int, @StringRes text: Int) {
        val imageView = view.findViewById<ImageView>(R.id.itemImage)
        val titleView = view.findViewById<TextView>(R.id.titleTextView)
        titleView?.let {
            it.setTextLocale((requireContext().applicationContext as CoreApplication).languageManager.getLocale())
            it.text = resolve(this, text, false)
        }
        imageView?.setImageResource(icon)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_employee_benefit_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is asserted non-null, so it must already be set when onViewCreated runs, or
        // this throws.
        binding!!.let {
            bindItem(it.benefitRow1.root, R.drawable.benefit_100, R.string.employee_benefit_100)
            bindItem(it.benefitRow2.root, R.drawable.benefit_500, R.string.employee_benefit_500)
            bindItem(it.benefitRow3.root, R.drawable.benefit_30_50_plus, R.string.employee_benefit_30_50_plus)
            ViewUtils.setOnClick(it.button, MultiActionClickListener(this, 0))
            ViewUtils.setOnClick(it.close) { dialog?.dismiss() }
            // One animation instance goes both to the listener and to the container. Each time it
            // ends, the listener starts this same instance again, and it keeps looping until the
            // animation is cleared in onDismiss.
            AnimationUtils.loadAnimation(requireContext(), R.anim.scale).apply {
                setAnimationListener(RestartAnimationListener(it.container, this))
            }.also { anim ->
                it.container.startAnimation(anim)
            }
        }
    }

    override fun onDialogReady(dialog: Dialog) {
        // The dialog passed in is dismissed from the icon's click handler. If the binding or the
        // icon is null, no handler is attached.
        binding?.iconImage?.let { ViewUtils.setOnClick(it) { dialog.dismiss() } }
    }

    /**
     * Clearing the animation stops the restart loop. Finishing the activity means that closing the
     * popup also leaves the screen that hosted it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding?.container?.clearAnimation()
        activity?.finish()
    }

    /**
     * Tracking runs on every resume, so the screen is reported again each time the dialog comes
     * back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        FragmentUtils.trackScreen(this, ScreenName.EMPLOYEE_BENEFIT_POPUP)
    }

}
