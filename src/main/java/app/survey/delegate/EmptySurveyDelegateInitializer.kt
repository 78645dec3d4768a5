package app.survey.delegate

import adapters.ItemDelegateScope

class EmptySurveyDelegateInitializer : (ItemDelegateScope) -> Unit {
    /**
     * Does nothing, so this delegate gets no bind logic and no view lookups.
     */
    override fun invoke(delegate: ItemDelegateScope) {
    }
}
