/*
 * Fragment base whose binding is built from the created view by bindingMethod after
 * super.onViewCreated, and reset to null after super.onDestroyView so it is not kept once the view
 * is destroyed.
 */
package hu.jalbenex.core.ui.common.viewbinding

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import hu.jalbenex.core.di.base.CoreFragment
import hu.jalbenex.core.di.base.CoreViewState

abstract class VBCoreFragment<VS : CoreViewState, VB : ViewBinding>(
    private val bindingMethod: (View) -> VB
) : CoreFragment<VS>() {

    var binding: VB? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = bindingMethod(view)
    }

}
