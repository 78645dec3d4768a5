package cynonor.nav

import base.BaseFragment
import fragment.FragmentHelper
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsFragment
import hu.jalbenex.core.ui.profile.cynonor.CynoNorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import navhelpers.DirectionsNavigator
import navigation.NavigationUtils
import rewards.RewardsFragment2
import text.StringSearch

// Bound reference shared by CynoNorDetailsFragment::addNewBillingAddress (kind 0)
// and RewardsFragment2::navigateToPersonalizedConsentModal (kind 1).
class BillingAddressFragmentRef : FunctionReferenceImpl, () -> Any? {
	/**
	 * Chooses which bound function invoke() runs: 0 from the BaseFragment constructor, 1 from the
	 * Any? constructor.
	 */
	val kind: Int

	constructor(receiver: Any?) : super(0, receiver, RewardsFragment2::class.java, "navigateToPersonalizedConsentModal", "navigateToPersonalizedConsentModal()V", 0) {
		kind = 1
	}

	override fun invoke(): Any? {
		return when (kind) {
			0 -> {
				val fragment = receiver as CynoNorDetailsFragment
				val viewModel = fragment.viewModel as CynoNorViewModel
				val data = BillingAddressData()
				data.fullName = viewModel.fullName
				data.email = viewModel.email
				// Name and e-mail are read once into data, so the values checked are the same ones
				// handed to the next screen.
				val fullName = data.fullName
				// Both name and e-mail must be present before a billing address can be added
				if (fullName != null && !StringSearch.isBlank(fullName) &&
					data.email.let { email -> email != null && !StringSearch.isBlank(email) }
				) {
					// The ADD action and PROFILE source are fixed here, while the saved-address
					// flag comes from the fragment's current state.
					DirectionsNavigator.navigate(
						FragmentHelper.findNavController(fragment),
						ActionToCreateOrEditBillingAddress(
							BillingAddressAction.ADD,
							fragment.hasBillingAddressSaved,
							AddBillingAddressSource.PROFILE,
							data
						),
						null
					)
				} else {
					// Shown instead of navigating whenever the name or e-mail is null or blank.
					fragment.showMessage(2132017907, null, null)
				}
				Unit
			}
			else -> {
				val fragment = receiver as RewardsFragment2
				// This branch navigates without checking any state.
				NavigationUtils.navigate(2131362036, FragmentHelper.findNavController(fragment), null)
				Unit
			}
		}
	}

	constructor(fragment: BaseFragment) : super(0, fragment, CynoNorDetailsFragment::class.java, "addNewBillingAddress", "addNewBillingAddress()V", 0) {
		kind = 0
	}
}
