/*
 * Serves as a zero-argument callable bound to a fragment, and its constructor decides which of two
 * actions it performs. The constructor taking a Fragment sets kind 0, which builds billing data
 * from the details view model's name and e-mail. If both are present, it navigates with an ADD
 * action from the PROFILE source; otherwise it shows a message. The constructor taking Any? sets
 * kind 1, which navigates the rewards fragment to a fixed destination. The superclass records the
 * target name and signature, and invoke casts the stored receiver to the fragment type that kind
 * implies.
 */
package cynonor.nav

import androidx.fragment.app.Fragment as BaseFragment
import androidx.navigation.fragment.NavHostFragment as FragmentHelper
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsFragment
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsViewModel as CynoNorViewModel
import hu.jalbenex.core.ui.rewards.RewardsFragment as RewardsFragment2
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference shared by CynoNorDetailsFragment::addNewBillingAddress (kind 0)
// and RewardsFragment2::navigateToPersonalizedConsentModal (kind 1).
class BillingAddressFragmentRef : FunctionReferenceImpl, () -> Any? {
	/**
	 * Set once by whichever constructor runs; 0 selects the details fragment branch and any other
	 * value selects the rewards branch.
	 */
	val kind: Int

	/**
	 * Passing a receiver of a type other than RewardsFragment2 would make the later cast in invoke
	 * throw ClassCastException.
	 */
	constructor(receiver: Any?) : super(0, receiver, RewardsFragment2::class.java, "navigateToPersonalizedConsentModal", "navigateToPersonalizedConsentModal()V", 0) {
		kind = 1
	}

	override fun invoke(): Any? {
		return when (kind) {
			0 -> {
				val fragment = receiver as CynoNorDetailsFragment
				val viewModel = fragment.viewModel as CynoNorViewModel
				// A fresh BillingAddressData holding only the name and e-mail, so the create
				// screen starts from these two values.
				val data = BillingAddressData()
				data.fullName = viewModel.fullName
				data.email = viewModel.email
				val fullName = data.fullName
				// Both name and e-mail must be present before a billing address can be added
				if (fullName != null && !fullName.isBlank() &&
					data.email.let { email -> email != null && !email.isBlank() }
				) {
					FragmentHelper.findNavController(fragment).navigate(
						ActionToCreateOrEditBillingAddress(
							BillingAddressAction.ADD,
							fragment.hasBillingAddressSaved,
							AddBillingAddressSource.PROFILE,
							data
						)
					)
				} else {
					// Reached when either value is null or blank, for example a name of "  ".
					fragment.showMessage(2132017907, null, null)
				}
				Unit
			}
			else -> {
				val fragment = receiver as RewardsFragment2
				// Null arguments, so the destination receives no Bundle entries from here.
				FragmentHelper.findNavController(fragment).navigate(2131362036, null)
				Unit
			}
		}
	}

	/**
	 * The Fragment passed here must be a CynoNorDetailsFragment, because invoke casts the receiver
	 * to that type for kind 0.
	 */
	constructor(fragment: BaseFragment) : super(0, fragment, CynoNorDetailsFragment::class.java, "addNewBillingAddress", "addNewBillingAddress()V", 0) {
		kind = 0
	}
}
