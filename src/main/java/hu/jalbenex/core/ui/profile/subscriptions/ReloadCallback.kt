package hu.jalbenex.core.ui.profile.subscriptions

/**
 * Loads the member's subscriptions again when the interactor found them changed. [kind] is the
 * caller's tag for the request and does not change what is done.
 */
class ReloadCallback(private val viewModel: MySubscriptionViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.loadSubscriptions()
}
