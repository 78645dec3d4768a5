package widgets

import androidx.annotation.StringRes

/**
 * A view whose text is set from a string resource through the remote strings.
 */
interface RemoteTextSetter {
    fun setTextRemote(@StringRes textRes: Int?)
}
