/*
 * Inflates its layout and holds no view model; bindPumpSelectionInfo, passed to the base
 * constructor, maps the root and its single image.
 */
package hu.jalbenex.core.ui.pap.pumpselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPumpSelectionInfoDialogBinding

/** How to choose the pump: the number on it; busy pumps can't be chosen. */
@AndroidEntryPoint
class PumpSelectionInfoDialogFragment :
    Hilt_PumpSelectionInfoDialogFragment<FragmentPumpSelectionInfoDialogBinding>(::bindPumpSelectionInfo) {

    /**
     * Inflated without attaching to the container, as onCreateView must.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pump_selection_info_dialog, container, false)
}

private fun bindPumpSelectionInfo(view: View) = FragmentPumpSelectionInfoDialogBinding(
    view as ConstraintLayout,
    view.findViewById(R.id.imageView),
)
