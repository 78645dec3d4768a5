package unnamed

import android.util.Log

/** The stories SDK's debug log. */
object StorifyMeLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
