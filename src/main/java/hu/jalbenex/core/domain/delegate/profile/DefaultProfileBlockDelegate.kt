/*
 * Fallback binding for profile blocks without a dedicated delegate: logs the block name as
 * incomplete and shows it as title.
 */
package hu.jalbenex.core.domain.delegate.profile

import hu.jalbenex.core.domain.model.profile.BaseProfileBlockData

/**
 * Fallback for unhandled objects.
 */
internal fun defaultProfileBlockDelegate() = adapterDelegate<BaseProfileBlockData, ProfileBlockObject> {

    bind { diffPayloads ->
        val blockDataText = item.blockName()

        logcat { "Item bindings incomplete: $blockDataText" }

        itemView.title = blockDataText
    }
}
