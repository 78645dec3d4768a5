package network

import okhttp3.Request

/**
 * Headers every auth request carries.
 */
object RequestHeaders {
    fun addDefaultHeaders(builder: Request.Builder) {
        builder.header("Accept", "application/json")
    }
}
