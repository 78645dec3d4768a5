package hu.jalbenex.core.ui.onboarding

/** A page of an onboarding pager (the subscription onboarding's): its title and text. */
data class OnboardingPresentationModel(val title: String, val text: String)
