/*
 * Looks up the challenge card's container, divider, title, icon and description views once, when
 * the holder is constructed. It exposes them as fields that binding code can use directly.
 */
package dashboard.delegates

import android.view.View
import android.view.ViewGroup
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import hu.jalbenex.core.ui.common.RemoteTextView
import viewholder.BaseViewHolder

class ChallengeViewHolder(rootView: View) : BaseViewHolder(rootView) {
    val container: ViewGroup = findViewById(R.id.challenge_container)
    val divider: View = findView(R.id.divider)
    val titleView: RemoteTextView = findViewById(R.id.challenge_title)
    val iconView: IconWithLoadingAndFallbackView = findViewById(R.id.action_icon)
    val descriptionView: RemoteTextView = findViewById(R.id.challenge_description)
}
