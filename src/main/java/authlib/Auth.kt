package authlib

/**
 * Gives the authorization headers for the device gateway's requests.
 */
interface Auth {
    fun requestHeaders(callback: HeadersCallback)
}
