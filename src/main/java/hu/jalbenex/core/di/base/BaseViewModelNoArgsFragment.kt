package hu.jalbenex.core.di.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment without arguments that shows [layoutId], binds it with [bind] and renders the states of
 * [viewModel] (which may be shared with other fragments).
 */
abstract class BaseViewModelNoArgsFragment<VB : ViewBinding, VS : CoreViewState, VM : CoreViewModel<VS>>(
    private val bind: (View) -> VB
) : Fragment() {

    abstract val layoutId: Int

    abstract val viewModel: VM

    private var _binding: VB? = null

    /** The view's binding, between onViewCreated and onDestroyView. */
    protected val binding: VB
        get() = checkNotNull(_binding)

    abstract fun renderState(viewState: VS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = bind(view)
        CoreViewModel.observe(viewLifecycleOwner, viewModel, ::renderState, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
