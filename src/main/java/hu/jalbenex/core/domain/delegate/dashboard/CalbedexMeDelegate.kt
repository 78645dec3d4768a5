package hu.jalbenex.core.domain.delegate.dashboard

import com.calbedex.android_sdk.shared.CalbedexMeLinkTriggerCompletion

/**
 * The host app's side of the stories SDK: told when a link in a story is tapped, it answers
 * through [onComplete] whether the SDK opens the link itself.
 */
interface CalbedexMeDelegate {
    fun onClickToLink(url: String, onComplete: (CalbedexMeLinkTriggerCompletion) -> Unit)
}
