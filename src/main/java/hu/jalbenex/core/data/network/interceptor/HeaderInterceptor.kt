/*
 * Adds HeaderProvider's headers to OkHttp requests whose URL contains the app's base_url string,
 * and passes every other request through unchanged. Matching requests are copied into a builder
 * and given the extra headers. The builder is then handed to the AppDynamics agent before the
 * request is built.
 */
package hu.jalbenex.core.data.network.interceptor

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.HeaderProvider
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val context: CoreApplication,
    private val headerProvider: HeaderProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestUrl = chain.request().url.toString()
        val baseUrl = context.getString(R.string.base_url)

        if (!requestUrl.contains(baseUrl)) {
            // skip requests that don't target the base url
            return chain.proceed(chain.request())
        }

        val builder = chain.request().newBuilder()

        // addHeader appends rather than replaces, so a header already on the request ends up with
        // two values.
        headerProvider.buildHeaders().forEach { (key, value) -> builder.addHeader(key, value) }

        // hand the builder to the AppDynamics agent before building the request
        OkHttp3.Request.Builder.build.a(builder)

        return chain.proceed(builder.build())
    }
}
