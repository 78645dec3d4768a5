/*
 * View model that starts in SubscriptionOnboardingInitialState and takes a PersistentDataSource;
 * it declares no members of its own.
 */
package ui.subscription.onboarding

import data.PersistentDataSource
import ui.viewmodel.BaseViewModel

class SubscriptionOnboardingPresenter(private val persistentDataSource: PersistentDataSource) : BaseViewModel<SubscriptionOnboardingState>(SubscriptionOnboardingInitialState) {
}
