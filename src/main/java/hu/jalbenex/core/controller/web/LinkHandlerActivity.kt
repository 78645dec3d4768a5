package hu.jalbenex.core.controller.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import hu.jalbenex.core.R

/**
 * In-app browser: shows one web page under a title.
 */
class LinkHandlerActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_handler)
        intent.getIntExtra(EXTRA_TITLE, 0).takeIf { it != 0 }?.let { setTitle(it) }
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                progressBar.visibility = View.GONE
            }
        }
        if (savedInstanceState == null) {
            intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<WebView>(R.id.webView).saveState(outState)
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_ANCHOR = "EXTRA_ANCHOR"

        /**
         * The intent that shows [url] under [titleRes] (0: no title). [anchor] travels with the
         * intent. With [external] the page goes to the device's browser instead.
         */
        @JvmStatic
        fun intentFor(
            context: Context,
            url: String,
            @StringRes titleRes: Int,
            anchor: Int?,
            external: Boolean,
        ): Intent = if (external) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } else {
            Intent(context, LinkHandlerActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, titleRes)
                .apply { anchor?.let { putExtra(EXTRA_ANCHOR, it) } }
        }

        @JvmStatic
        fun start(context: Context, url: String, @StringRes titleRes: Int = 0, anchor: Int? = null) {
            val intent = intentFor(context, url, titleRes, anchor, false)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
