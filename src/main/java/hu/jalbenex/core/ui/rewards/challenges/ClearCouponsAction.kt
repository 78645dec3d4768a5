package hu.jalbenex.core.ui.rewards.challenges

internal class ClearCouponsAction(private val receiver: RewardsChallengesFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.receiver.viewModel
        val listItems = viewModel.listItems
        // Drops the special offer header and the consent info item at the top of the list
        listItems.removeAt(0)
        // After the first removal, the former second entry sits at index 0. A list with fewer than
        // two entries throws IndexOutOfBoundsException.
        listItems.removeAt(0)
        viewModel.persistentDataSource.personalizedConsentInfoClosedAt = System.currentTimeMillis()
        this.receiver.adapter.notifyDataSetChanged()
    }
}
