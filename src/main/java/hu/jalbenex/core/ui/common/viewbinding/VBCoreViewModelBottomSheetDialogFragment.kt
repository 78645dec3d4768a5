/*
 * Bottom sheet base with a view-state type VS that builds its VB binding from the created view
 * through bindingMethod and clears it when the view is destroyed. The binding is set after
 * super.onViewCreated, so code run inside that super call still sees null.
 */
package hu.jalbenex.core.ui.common.viewbinding

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import hu.jalbenex.core.di.base.CoreViewModelBottomSheetDialogFragment
import hu.jalbenex.core.di.base.CoreViewState

/**
 * Please use this only if your BottomSheet needs a ViewModel.
 * Otherwise use VBCoreBottomSheetDialogFragment.
 */
abstract class VBCoreViewModelBottomSheetDialogFragment<VS : CoreViewState, VB : ViewBinding>(
    private val bindingMethod: (view: View) -> VB
) : CoreViewModelBottomSheetDialogFragment<VS>() {

    protected var binding: VB? = null

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = bindingMethod.invoke(view)
    }

}
