/*
 * Shows a static information screen in the driving-issues flow, with three exits. Next opens the
 * selection screen through a generated navigation action. Close goes back one entry, and cancel
 * returns to the home screen. The layout is inflated here and bound by the binding base class.
 */
package hu.jalbenex.core.ui.brilabex.issues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cz.ixnorel.move.R
import ho.setToolbarVisible
import ho.trackScreen
import hu.jalbenex.core.domain.model.ScreenName
import ip.BaseBindingFragment
import mb.onClick
import sn.FragmentDrivingIssuesBinding

class DrivingIssuesFragment : BaseBindingFragment<FragmentDrivingIssuesBinding>(FragmentDrivingIssuesBinding::bind) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_driving_issues, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Tracked again on each resume, including when returning from the selection screen.
        trackScreen(ScreenName.BRILABEX_DRIVING_ISSUES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarVisible(false)
        binding.nextButton.onClick {
            findNavController().navigate(DrivingIssuesFragmentDirections.actionDrivingIssuesFragmentToDrivingIssuesSelectionFragment())
        }
        binding.closeIcon.onClick { findNavController().navigateUp() }
        // With inclusive set to false, homeFragment stays on top. If it is not on the back stack,
        // nothing is popped.
        binding.cancelButton.onClick { findNavController().popBackStack(R.id.homeFragment, false) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
