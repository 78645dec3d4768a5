package hu.jalbenex.core.di.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the dialogs built on a view binding: binds the view made in onCreateView, hands the
 * dialog to its click-listener hooks once the view exists, and drops the binding with the view.
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding>(
    private val bindingMethod: (view: View) -> VB,
) : DialogFragment() {

    protected var binding: VB? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindingMethod(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            bindClickListeners(it)
            onDialogReady(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Sets the click listeners that close or act on [dialog]. */
    open fun bindClickListeners(dialog: Dialog) {
    }

    /** Runs once [dialog] and the binding exist. */
    open fun onDialogReady(dialog: Dialog) {
    }
}
