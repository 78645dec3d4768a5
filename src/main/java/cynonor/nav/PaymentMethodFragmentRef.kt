/*
 * Acts as a zero-argument callable whose kind, set by the constructor, picks one of two fragment
 * actions. For kind 0, on the details fragment, it checks the hosting MainActivity's maintenance
 * state. If under maintenance, it navigates to a maintenance destination; otherwise it launches
 * the add-payment-method coroutine on the view model, but only once payment methods have loaded.
 * For kind 1, on the rewards challenges fragment, it edits the view model's item list in place,
 * records the current time as the consent info close time, and refreshes the adapter.
 */
package cynonor.nav

import androidx.fragment.app.Fragment as BaseFragment
import hu.jalbenex.core.di.base.CoreViewModel as BaseViewModel
import androidx.navigation.fragment.NavHostFragment as FragmentHelper
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.profile.cynonor.AddPaymentMethodCoroutine
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsFragment
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsViewModel as CynoNorViewModel
import hu.jalbenex.core.ui.rewards.RewardsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import routing.DestinationNavigator as NavigationUtils
import hu.jalbenex.core.ui.rewards.challenges.RewardsChallengesFragment as RewardsFragment2
import util.ListUtils

// Bound reference shared by CynoNorDetailsFragment::addNewPaymentMethod (kind 0)
// and RewardsFragment2::closeConsentInfoCard (kind 1).
class PaymentMethodFragmentRef : FunctionReferenceImpl, () -> Any? {
	/**
	 * 0 for the payment method action, any other value for the consent card action.
	 */
	val kind: Int

	constructor(receiver: Any?) : super(0, receiver, RewardsFragment2::class.java, "closeConsentInfoCard", "closeConsentInfoCard()V", 0) {
		kind = 1
	}

	override fun invoke(): Any? {
		return when (kind) {
			0 -> {
				val fragment = receiver as CynoNorDetailsFragment
				val activity = fragment.activity as? MainActivity
				// If the fragment is detached or hosted by another activity type, this is null and
				// the code falls through to the payment method path.
				val maintenanceState = activity?.maintenanceConfigManager?.maintenanceState
				if (maintenanceState != null && maintenanceState.isUnderMaintenance) {
					NavigationUtils.navigate(2131361980, FragmentHelper.findNavController(fragment), null)
				} else {
					val response = fragment.paymentMethodsResponse
					// If the response or its list is null, nothing is launched and the tap has no
					// effect.
					if (response != null && response.paymentMethods != null) {
						val viewModel = fragment.viewModel as CynoNorViewModel
						// The coroutine runs in the view model's scope, so it does not belong to
						// the fragment's view lifecycle.
						BaseViewModel.launch(viewModel, AddPaymentMethodCoroutine(viewModel, null))
					}
				}
				Unit
			}
			else -> {
				val fragment = receiver as RewardsFragment2
				val viewModel = fragment.viewModel as RewardsViewModel
				val list = viewModel.listItems
				// Called twice on the same list, so whatever it does to the head of the list
				// happens twice.
				ListUtils.removeFirstItem(list)
				ListUtils.removeFirstItem(list)
				// Stores the close time in epoch milliseconds so the persistent source keeps it
				// beyond this screen.
				viewModel.persistentDataSource.personalizedConsentInfoClosedAt = System.currentTimeMillis()
				// Needed because the list was changed directly and the adapter gets no finer
				// change events.
				fragment.adapter.notifyDataSetChanged()
				Unit
			}
		}
	}

	/**
	 * The receiver must be a CynoNorDetailsFragment, because kind 0 casts to it in invoke.
	 */
	constructor(fragment: BaseFragment) : super(0, fragment, CynoNorDetailsFragment::class.java, "addNewPaymentMethod", "addNewPaymentMethod()V", 0) {
		kind = 0
	}
}
