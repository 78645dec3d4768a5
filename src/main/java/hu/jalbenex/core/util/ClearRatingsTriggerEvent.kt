package hu.jalbenex.core.util

/**
 * Events after which the rating triggers collected so far are dropped, so the user is not asked to
 * rate the app right after one of them.
 */
enum class ClearRatingsTriggerEvent {
    APPLICATION_CRASH,
}
