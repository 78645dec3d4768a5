package hu.jalbenex.core.util

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import javax.inject.Inject

/** The client id the app signs in with: the app's id, as sent in the appId header. */
class ClientIdProvider @Inject constructor(@ApplicationContext private val context: Context) {
    fun getClientId(): String = context.getString(R.string.appId)
}
