/*
 * Shows an advertisement bitmap handed in through the fragment arguments. The hand-written
 * bindAdvertisement maps the inflated layout to its binding, which the base exposes as the
 * nullable binding, and both buttons dismiss the dialog passed to bindClickListeners.
 */
package hu.jalbenex.core.ui.advertisement

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentAdvertisementDialogBinding
import hu.jalbenex.core.di.base.BaseBindingDialogFragment

/**
 * The advertisement dialog (DashboardFragmentDirections.AdvertisementDialogFragment): the picture handed in under
 * "advertisementPicture"; the button and the close mark close it.
 */
class AdvertisementDialogFragment :
    BaseBindingDialogFragment<FragmentAdvertisementDialogBinding>(::bindAdvertisement) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_advertisement_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no bundle was set, while a missing picture only yields null
        // and leaves the image empty.
        @Suppress("DEPRECATION")
        binding?.adImage?.setImageBitmap(requireArguments().getParcelable<Bitmap>("advertisementPicture"))
    }

    override fun bindClickListeners(dialog: Dialog) {
        binding?.closeButton?.setOnClickListener { dialog.dismiss() }
        binding?.closeIcon?.setOnClickListener { dialog.dismiss() }
    }
}

/**
 * Ids are passed in the binding constructor's order, and the layout root must be a ViewGroup or
 * the cast throws.
 */
private fun bindAdvertisement(view: View) = FragmentAdvertisementDialogBinding(
    view as ViewGroup,
    view.findViewById(R.id.adImage),
    view.findViewById(R.id.closeButton),
    view.findViewById(R.id.closeIcon),
)
