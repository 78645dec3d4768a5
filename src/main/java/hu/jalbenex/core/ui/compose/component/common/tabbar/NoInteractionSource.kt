package hu.jalbenex.core.ui.compose.component.common.tabbar

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * An empty [MutableInteractionSource] that blocks all interactions.
 *
 * This is used to disable the standard ripple effect and other interaction feedback on a component like a [Tab].
 */
class NoInteractionSource : MutableInteractionSource {
    /**
     * Nothing is ever emitted, so indications collecting this flow see no press, focus or hover.
     */
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    /**
     * False reports that the interaction was not emitted.
     */
    override fun tryEmit(interaction: Interaction) = false
}
