/*
 * Reads the access token from the "x" query parameter of a URI. The parameter is decoded as
 * URL-safe, no-wrap Base64, read as UTF-8 JSON and parsed into IdpRegisterUserDto by the Moshi
 * adapter held by idpHelper. The reader returns null when the URI is null, carries an "e"
 * parameter or lacks "x", and when decoding or parsing throws, in which case the error is logged.
 */
package app.di.factory

import android.net.Uri
import android.util.Base64
import app.logging.ErrorLogger
import hu.jalbenex.core.data.network.model.auth.IdpRegisterUserDto
import java.nio.charset.Charset

/**
 * Reads token from URI and returns it as String
 */
class RegistrationTokenReader(private val uri: Uri?,
                              private val idpSignUpHelper: IdpSignUpHelper) : () -> String? {

    override fun invoke(): String? {
        var registerUserDto: IdpRegisterUserDto? = null
        uri?.let { current ->
            if (current.getQueryParameter("e") == null) {
                current.getQueryParameter("x")?.let { json ->
                    try {
                        registerUserDto = idpSignUpHelper.idpHelper.moshi.value.fromJson(
                                String(Base64.decode(json, Base64.NO_WRAP or Base64.URL_SAFE),
                                        Charset.forName("UTF-8")))
                    } catch (e: Throwable) {
                        ErrorLogger.logger.error("Unable to decode JSON: ${e.message}")
                    }
                }
            }
        }
        return registerUserDto?.accessToken
    }
}
