package offline

/**
 * Marks a screen that stays usable without an internet connection: the main screen's
 * no-internet dialog leaves the user on it instead of switching to the rewards.
 */
interface OfflineCapableScreen
