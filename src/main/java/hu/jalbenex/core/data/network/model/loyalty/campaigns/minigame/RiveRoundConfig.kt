package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One round of a minigame: the state-machine trigger that starts it and what the app does on each
 * event the animation reports during it.
 */
@Parcelize
data class RiveRoundConfig(
    val startTrigger: String? = null,
    val events: List<RiveEventConfig>? = null,
) : Parcelable

/**
 * An event of the round: on the Rive event [riveEvent] the app fires [riveTrigger] (if any) and runs
 * its [nativeHandle] ("next_round", "game_finished_positive", "start_trigger", "haptic_feedback_tick").
 */
@Parcelize
data class RiveEventConfig(
    val riveEvent: String,
    val riveTrigger: String? = null,
    val nativeHandle: String? = null,
) : Parcelable
