/*
 * Plain fragment base that builds its VB binding from the created view through bindingMethod and
 * resets it to null in onDestroyView. It also passes the start, resume, pause and stop callbacks
 * to InstrumentationCallbacks before the superclass handles them.
 */
package hu.jalbenex.core.ui.common.viewbinding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

abstract class VBFragment<VB : ViewBinding>(
    private val bindingMethod: (view: View) -> VB
) : Fragment() {

    protected var binding: VB? = null

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Lifecycle callbacks are reported to the AppDynamics agent
    final override fun onPause() {
        InstrumentationCallbacks.m(this, 2)
        super.onPause()
    }

    /**
     * Unlike onPause, onStart and onStop, this override is not final, so a subclass that overrides
     * it without calling super also skips the instrumentation call.
     */
    override fun onResume() {
        InstrumentationCallbacks.m(this, 3)
        super.onResume()
    }

    final override fun onStart() {
        InstrumentationCallbacks.m(this, 0)
        super.onStart()
    }

    final override fun onStop() {
        InstrumentationCallbacks.m(this, 1)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = bindingMethod.invoke(view)
    }
}
