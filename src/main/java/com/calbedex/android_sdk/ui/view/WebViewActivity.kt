/*
 * Builds its layout in code: a full-screen WebView with JavaScript on, and a close button at the
 * top end over it. It then loads the URL from the intent, or finishes at once when none is given.
 * The WebView is destroyed together with the activity.
 */
package com.calbedex.android_sdk.ui.view

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.story.widget.ButtonAccessibilityDelegate
import app.story.widget.CloseClickListener

/**
 * The SDK's in-app browser: shows the link a story opened ("extra_url") full screen, with a close
 * button.
 */
class WebViewActivity : Activity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
        }
        val close = Button(this).apply {
            text = "\u2715"
            contentDescription = "Close"
            setOnClickListener(CloseClickListener(this@WebViewActivity))
        }
        ViewCompat.setAccessibilityDelegate(close, ButtonAccessibilityDelegate())
        val root = FrameLayout(this)
        root.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)
        // With no URL extra, the activity finishes right away, after its layout is set.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) } ?: finish()
    }

    override fun onDestroy() {
        // Destroyed here because this activity created the WebView and owns it.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "extra_url"
    }
}
