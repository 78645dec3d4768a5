/*
 * OkHttp callback that decodes a successful response body into a Bitmap for onSuccessCallback.
 * Transport failures and any exception during decoding or delivery go to the optional failure
 * callback.
 */
package app.di.factory

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ImageDownloadCallback(
    private val onFailureCallback: (() -> Unit)?,
    private val onSuccessCallback: (Bitmap) -> Unit,
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        try {
            // A non-2xx response calls neither callback; the response is only closed.
            if (response.isSuccessful) {
                val inputStream = response.body!!.source().inputStream()
                onSuccessCallback(BitmapFactory.decodeStream(inputStream)!!)
            }
        } catch (e: Exception) {
            onFailureCallback?.invoke()
        }
        response.close()
    }

    override fun onFailure(call: Call, e: IOException) {
        onFailureCallback?.invoke()
    }

}
