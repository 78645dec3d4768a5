package hu.jalbenex.core.ui.rewards

/** The first load is running; the tabs show their placeholders. */
data object ShimmerLoading : RewardsViewState()
