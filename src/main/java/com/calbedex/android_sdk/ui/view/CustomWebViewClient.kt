/*
 * Intercepts every link the WebView tries to follow and hands it to the SDK delegate, opening it
 * only when the delegate's completion asks for default handling. Both shouldOverrideUrlLoading
 * overloads always return true, so the WebView never navigates by itself. The delegate's
 * onComplete callback feeds checkOver, which picks an intent from the URI scheme and the
 * configured presentation behaviour. onPageFinished keeps a one-way flag so that only the second
 * and later page finishes run a resume script, while onFinishLoading runs on each finish.
 */
package com.calbedex.android_sdk.ui.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.shared.CalbedexMeLinkTriggerCompletion
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.StorifyMeLogger

internal class CustomWebViewClient(
    private val context: Context,
    private val urlBehaviour: CalbedexMeURLPresentationBehaviour,
    private val onFinishLoading: () -> Unit
) : WebViewClient() {

    /**
     * Starts false and is set to true on the first onPageFinished; nothing resets it, so it stays
     * true for the rest of this client's life.
     */
    private val loadFinished = AtomicBoolean(false)

    companion object {
        private const val TAG = "CustomWebViewClient"
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val uri = Uri.parse(url)
        uri.let {
            // With no delegate set, the method returns true without logging or opening anything,
            // so the link is consumed and dropped.
            val delegate = CalbedexMe.getInstance().delegate ?: return true
            StorifyMeLogger.log(
                TAG, message = it.toString()
            )
            // checkOver runs only when the delegate invokes onComplete, which may happen after
            // this method has already returned true.
            delegate.onClickToLink(uri.toString(), onComplete = { completed ->
                checkOver(uri, completed)
            })
        }
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        // let is called without a safe call, so the block runs even when request or its url is
        // null; the delegate then receives the string "null", and checkOver gets a null uri that
        // falls through to the else branch and opens nothing.
        uri.let {
            val delegate = CalbedexMe.getInstance().delegate ?: return true
            StorifyMeLogger.log(
                TAG, message = it.toString()
            )
            delegate.onClickToLink(uri.toString(), onComplete = { completed ->
                checkOver(uri, completed)
            })
        }
        return true
    }

    /**
     * Only OPEN_LINK_BY_DEFAULT leads to an activity launch; any other completion value leaves the
     * link unopened.
     */
    private fun checkOver(uri: Uri?, completed: CalbedexMeLinkTriggerCompletion) {
        when (completed) {
            CalbedexMeLinkTriggerCompletion.OPEN_LINK_BY_DEFAULT -> {
                val scheme = uri?.scheme
                // Becomes an empty string when uri is null, so the contains and removePrefix calls
                // below work without null checks.
                val stringUri = uri?.toString() ?: ""
                when (scheme) {
                    "http", "https" -> {
                        StorifyMeLogger.log(
                            tag = TAG,
                            message = "OPEN: LINK DEFAULT"
                        )

                        if (urlBehaviour == CalbedexMeURLPresentationBehaviour.IN_APP_BROWSER &&
                            !stringUri.contains("play.google.com/store/apps")
                        ) {
                            try {
                                // Try the in-app WebViewActivity first
                                val intent = Intent(context, WebViewActivity::class.java)
                                // FLAG_ACTIVITY_REQUIRE_NON_BROWSER exists only from Android 11
                                // (API 30), so it is added only on those versions.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    intent.flags =
                                        intent.flags or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER
                                }
                                intent.putExtra("extra_url", stringUri)
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                // Fallback to ACTION_VIEW
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                // With this flag, when only a browser can handle the URL,
                                // startActivity throws ActivityNotFoundException.
                                // startActivitySafely catches and logs it, and the link is then
                                // not opened.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER
                                }
                                startActivitySafely(intent)
                            }
                        } else {
                            // No flag is set here, so a browser may handle the URL.
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivitySafely(intent)
                        }
                    }

                    "mailto" -> {
                        StorifyMeLogger.log(
                            tag = TAG,
                            message = "OPEN: LINK MAILTO"
                        )

                        // The address is extracted only for the log; the intent below still uses
                        // the full mailto URI.
                        val email = stringUri.removePrefix("mailto:")

                        StorifyMeLogger.log(
                            tag = TAG,
                            message = email
                        )
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        startActivitySafely(intent)
                    }

                    "tel" -> {
                        StorifyMeLogger.log(
                            tag = TAG,
                            message = "OPEN: LINK TEL"
                        )
                        // Used only for logging; ACTION_DIAL opens the dialer with the number
                        // filled in but does not place a call.
                        val phoneNumber = stringUri.removePrefix("tel:")

                        StorifyMeLogger.log(
                            tag = TAG,
                            message = phoneNumber
                        )

                        val intent = Intent(Intent.ACTION_DIAL, uri)
                        startActivitySafely(intent)
                    }

                    else -> {
                        // Other schemes, such as custom app schemes, are launched only when
                        // resolveActivity finds a handler; otherwise they are ignored without a
                        // log.
                        if (uri != null) {
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.data = uri
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                            }
                        }
                    }
                }
            }

            else -> {
                //Do nothing
            }
        }
    }

    /**
     * Only ActivityNotFoundException is caught; any other exception from startActivity propagates
     * to the caller.
     */
    private fun startActivitySafely(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            StorifyMeLogger.log(TAG, message = e.toString())
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        InstrumentationCallbacks.h(view)
        super.onPageFinished(view, url)
        StorifyMeLogger.log(TAG, "onPageFinished: $url - Current loadFinished status: ${loadFinished.get()}")

        // On the first finish the flag is still false and the script is skipped. Later finishes,
        // such as after a reload, call the page's storifyme helper, and its result callback is
        // ignored.
        if (loadFinished.get()) {
            val script = "window.storifyme.helpers.resumeStoryAndShowControls()"
            view?.evaluateJavascript(script) { }
        }
        // The flag is set after the check, which is what makes the first finish skip the script.
        loadFinished.set(true)

        // This runs on every finish, including the first.
        onFinishLoading()
    }

}
