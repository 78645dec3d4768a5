/*
 * Wraps a view in a ViewItem and adds it to the fragment's items, skipping views already in
 * registeredViews.
 */
package hu.jalbenex.core.ui.rewards.challenges

import android.view.View

internal class ViewRegistrarTwo(private val receiver: RewardsChallengesFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (this.receiver.registeredViews.add(view)) {
            this.receiver.items.add(ViewItem(view))
        }
    }
}
