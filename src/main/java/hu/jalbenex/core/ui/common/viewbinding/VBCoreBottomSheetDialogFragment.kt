package hu.jalbenex.core.ui.common.viewbinding

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import hu.jalbenex.core.ui.common.fragment.CoreBottomSheetDialogFragment

/**
 * Please use this only if your BottomSheet doesn't need a ViewModel.
 */
abstract class VBCoreBottomSheetDialogFragment<VB : ViewBinding>(
    private val bindingMethod: (view: View) -> VB
) : CoreBottomSheetDialogFragment() {

    protected var binding: VB? = null

    /**
     * Final so subclasses cannot skip the clearing. Binding is non-null only between onViewCreated
     * and onDestroyView.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = bindingMethod.invoke(view)
        // Tier celebrations (dd): the sheet's views are filled once it and the binding exist.
        (dialog as? BottomSheetDialog)?.let(::populateViews)
    }

    /** Fills the views of the shown [dialog] (the tier celebrations). */
    open fun populateViews(dialog: BottomSheetDialog) {
    }
}
