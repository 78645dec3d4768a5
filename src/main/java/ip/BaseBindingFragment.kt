package ip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view is bound with [bind] once created; [binding] holds it until the view goes. */
abstract class BaseBindingFragment<VB : ViewBinding>(private val bind: (View) -> VB) : Fragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = checkNotNull(_binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = bind(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
