/*
 * Checks every response for HTTP 426. When it finds one, it restarts the UI at OnboardingActivity
 * with a mandatory-update extra. The response is returned unchanged either way.
 */
package hu.jalbenex.core.data.network.interceptor

import android.content.Intent
import android.os.Bundle
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor(
    private val context: CoreApplication,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 426) {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // NEW_TASK is required to start an activity from an application context. CLEAR_TASK
            // also discards the existing back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val extras = Bundle()
            extras.putBoolean("EXTRA_KEY_MANDATORY_UPDATE", true)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
        return response
    }

    companion object
}
