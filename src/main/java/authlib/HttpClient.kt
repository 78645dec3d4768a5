package authlib

/**
 * Transport the auth library sends its JSON POST requests through.
 */
interface HttpClient {

    abstract class Request {
        abstract fun url(): String
        open fun headers(): Map<String, String> = emptyMap()
        /** Called once before content() is read. */
        open fun prepare() {}
        abstract fun content(): String
    }

    interface ResponseCallback {
        fun onResponse(code: Int, data: String)
        fun onFailure(message: String)
    }

    fun sendRequest(request: Request, responseCallback: ResponseCallback)
}
