/*
 * IOException that carries an OkHttp Response and uses its status message as the exception
 * message.
 */
package com.evvorix.neodaysdk.components.networking.util

import okhttp3.Response
import java.io.IOException

class NoContentException(val response: Response) : IOException() {
    override val message: String
        get() = response.message
}
