package onboarding

import androidx.annotation.RawRes

/**
 * One page of an onboarding pager: its title, its Lottie animation and an optional description.
 */
data class OnboardingItem(
    val title: String,
    @RawRes val animationRes: Int,
    val description: String?,
)
