/*
 * Receives one header request's result: the header map, or an error code with message.
 */
package authlib

import com.brilabex.lib.auth.ErrorCode

interface HeadersCallback {
    fun onSuccess(headers: Map<String, String>)
    fun onError(error: ErrorCode, errorMessage: String)
}
