/*
 * Builds one OkHttpClient per instance. Its builder is set with a zero-millisecond value and a
 * file under the app cache directory named http_image_cache.
 */
package app.di.factory

import android.content.Context
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

class HttpImageLoader(context: Context) {

    val client = S6.b_2.a(
        OkHttpClient.Builder().apply {
            s = Oh.d_2.b(0L, TimeUnit.MILLISECONDS)
            k = okhttp3.b_2(File(context.cacheDir, "http_image_cache"))
        }).build()

}
