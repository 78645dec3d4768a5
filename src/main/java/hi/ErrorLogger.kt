package hi

import timber.log.Timber

/** Logs faults the app carries on after (an unhandled minigame event, a failed action). */
object ErrorLogger {
    fun log(message: String) = Timber.w(message)

    fun log(error: Throwable) = Timber.e(error)
}
