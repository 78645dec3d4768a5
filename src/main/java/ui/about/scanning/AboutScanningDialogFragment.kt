package ui.about.scanning

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.AboutScanningDialogBinding
import hu.jalbenex.core.R
import ui.base.BaseBindingDialogFragment
import util.setClickListener

internal class AboutScanningDialogFragment : BaseBindingDialogFragment<AboutScanningDialogBinding>(AboutScanningDialogBinding::bind) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.about_scanning_dialog, container, false)
    }

    override fun bindClickListeners(dialog: Dialog) {
        binding?.imageView?.setClickListener { dialog.dismiss() }
        binding?.button?.setClickListener { dialog.dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }
}
