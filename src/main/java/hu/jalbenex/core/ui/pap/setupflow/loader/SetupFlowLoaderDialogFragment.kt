package hu.jalbenex.core.ui.pap.setupflow.loader

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R

/**
 * The loader shown while the payment setup flow starts (from the end of the pay-at-the-pump
 * onboarding): once shown, it opens the setup flow's intro with its starting point and type of
 * payment and closes.
 */
@AndroidEntryPoint
class SetupFlowLoaderDialogFragment : Hilt_SetupFlowLoaderDialogFragment<SetupFlowLoaderViewState>() {

    override val viewModel: SetupFlowLoaderViewModel by viewModels()

    private val data: SetupFlowLoaderData
        get() = BundleCompat.getParcelable(requireArguments(), KEY_DATA, SetupFlowLoaderData::class.java)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
    }

    override fun render(state: SetupFlowLoaderViewState) {
        if (state !is SetupFlowLoaderViewState.Init) return
        viewModel.setState(SetupFlowLoaderViewState.Started)
        val navController = requireParentFragment().findNavController()
        dismiss()
        navController.navigate(
            R.id.setupFlowIntroFragment,
            bundleOf("setupFlowStartingPoint" to data.startingPoint, "typeOfPayment" to data.typeOfPayment)
        )
    }

    companion object {
        private const val KEY_DATA = "data"
        private const val TAG = "SetupFlowLoaderDialogFragment"

        /** Shows the loader over [fragment] for the setup flow [data] asks for. */
        fun show(fragment: Fragment, data: SetupFlowLoaderData) {
            SetupFlowLoaderDialogFragment().apply { arguments = bundleOf(KEY_DATA to data) }
                .show(fragment.childFragmentManager, TAG)
        }
    }
}
