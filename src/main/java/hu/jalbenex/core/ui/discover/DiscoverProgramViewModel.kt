package hu.jalbenex.core.ui.discover

import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.PatchCustomerBirthdayRequest
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.profile.ProfileFragmentDirections
import hu.jalbenex.core.ui.profile.surveyStart
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

@HiltViewModel
class DiscoverProgramViewModel @Inject constructor(
    private val customerInteractor: CustomerInteractor,
    private val loyaltyInteractor: LoyaltyInteractor,
) :
    CoreViewModel<DiscoverProgramViewState>(DiscoverProgramViewState()) {

    /** A screen of the profile's graph to open, with its arguments. */
    data class OpenProfileScreen(val destinationId: Int, val arguments: Bundle) : UIEvent

    init {
        launch {
            (customerInteractor.getCustomer() as? NetworkInteractorResult.Success)?.let { setState(currentState().copy(customer = it.data)) }
        }
        // The member's tier: the benefits table marks it as the member's.
        launch {
            (loyaltyInteractor.getLoyaltyMember() as? NetworkInteractorResult.Success)?.let { member ->
                setState(currentState().copy(tier = TierLevel.fromName(member.data.tier.currentTier)))
            }
        }
    }

    /** The birthday modal's pick (the day's UTC midnight): kept as the customer's date of birth; the modal then shows it as stored. */
    fun saveBirthday(date: Date) {
        val dateOfBirthStr = SimpleDateFormat(DiscoverProgramViewState.DATE_OF_BIRTH_FORMAT, Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
        launch {
            (customerInteractor.patchCustomerBirthday(PatchCustomerBirthdayRequest(dateOfBirthStr)) as? NetworkInteractorResult.Success)
                ?.let { setState(currentState().copy(customer = it.data)) }
        }
    }

    /**
     * The earning points tab's links to the profile's screens, with the arguments the profile menu hands them:
     * invite a friend (the customer's referral code), the preferences survey (as loaded now) and the badges.
     * A link whose data the customer lacks opens nothing, as the profile menu then shows no row.
     */
    fun openProfileScreen(target: DiscoverProgramNavigationTarget) {
        when (target) {
            DiscoverProgramNavigationTarget.GoToInviteAFriend -> viewState.customer?.referralCode?.let {
                ProfileFragmentDirections.ActionProfileToReferAFriend(it).let { action ->
                    postQueuedEvent(OpenProfileScreen(R.id.referFriendFragment, action.arguments))
                }
            }
            DiscoverProgramNavigationTarget.FillOutASurvey -> launch {
                (customerInteractor.getActiveSurvey() as? NetworkInteractorResult.Success)?.data?.let(::surveyStart)
                    ?.let { (destinationId, action) -> postQueuedEvent(OpenProfileScreen(destinationId, action.arguments)) }
            }
            DiscoverProgramNavigationTarget.EarnABadge ->
                postQueuedEvent(OpenProfileScreen(R.id.badgesFragment, ProfileFragmentDirections.ActionProfileToBadges().arguments))
            else -> Unit
        }
    }
}
