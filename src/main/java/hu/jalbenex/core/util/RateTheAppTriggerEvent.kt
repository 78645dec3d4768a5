package hu.jalbenex.core.util

/**
 * Events that count towards asking the user to rate the app; once each has happened the prompt
 * shows.
 */
sealed class RateTheAppTriggerEvent(val key: String)

/** The user entered a tier (or a secured tier). */
object EnterTierOrTierSecure : RateTheAppTriggerEvent("ENTER_TIER_OR_TIER_SECURE")

/** The challenges screen opened with active challenges. */
object ChallengesScreenOpen : RateTheAppTriggerEvent("CHALLENGES_SCREEN_OPEN")
