/*
 * Pushes the current minigame round into a Rive view through the "State Machine" inputs. The dark
 * mode flag is always set first. Then the round at roundIndex sets its number inputs and text
 * runs. A missing round, states list or textValues list is skipped without error.
 */
package app.settings

import android.content.Context
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.errors.TextValueRunException
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.RiveRoundConfig
import logging.ErrorLogger
import state.RoundIndexState
import theme.ThemeUtils

/**
 * Applies the dark mode flag and the current round's number states and text values to a Rive view.
 */
class RiveRoundStateBinder(
    private val context: Context,
    private val rounds: List<RiveRoundConfig>?,
    private val roundIndex: RoundIndexState,
) : (RiveAnimationView) -> Unit {
    override fun invoke(riveView: RiveAnimationView) {
        riveView.setBooleanState("State Machine", "Dark mode", ThemeUtils.isDarkMode(context))
        // getOrNull yields null for a null list or an out-of-range index. For example, index 2
        // with two rounds gives null, so only dark mode is applied.
        val config = rounds?.getOrNull(roundIndex.index)
        if (config != null) {
            val states = config.states
            if (states != null) {
                for (state in states) {
                    // States without a numberValue are skipped, not reset.
                    if (state.numberValue != null) {
                        riveView.setNumberState("State Machine", state.input, state.numberValue)
                    }
                }
            }
            val textValues = config.textValues
            if (textValues != null) {
                for (textValue in textValues) {
                    try {
                        val textReference = textValue.textReference
                        val viewContext = riveView.context
                        // The text is resolved with the Rive view's own context, not the context
                        // given to the constructor.
                        riveView.setTextRunValue(textReference, textValue.resolveValue(viewContext))
                    } catch (e: TextValueRunException) {
                        // A missing text run only gets logged; the remaining values are still applied
                        ErrorLogger.e(e)
                    }
                }
            }
        }
    }
}
