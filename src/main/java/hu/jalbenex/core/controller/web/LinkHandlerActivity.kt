/*
 * Callers build the launch intent through intentFor or start in the companion, which put the page
 * address and title resource in as extras. onCreate reads them back, enables JavaScript and
 * attaches a client that hides the progress bar when a page finishes or the main page fails. The
 * WebView's history is saved and restored across recreation. With the external option the intent
 * goes to whichever app handles the link, not to this activity.
 */
package hu.jalbenex.core.controller.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.ActivityLinkHandlerBinding

/**
 * In-app browser: shows one web page under the app's toolbar, whose back button closes it.
 */
class LinkHandlerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLinkHandlerBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_handler)
        binding = bind(findViewById(R.id.linkHandlerRoot))
        // A title of 0, which is also what a missing extra reads as, leaves the toolbar's title as
        // it is.
        intent.getIntExtra(EXTRA_TITLE, 0).takeIf { it != 0 }?.let { binding.toolbar.setFormattedTitle(it) }
        val progressBar = binding.progressBar
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                progressBar.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors of sub-resources such as images are ignored; only a failed main page
                // hides the spinner and shows the error toast.
                if (request.isForMainFrame) {
                    progressBar.visibility = View.GONE
                    binding.toast.show(R.string.link_handler_error, null, null)
                }
            }
        }
        // On a fresh start the URL extra is loaded; after recreation the saved WebView state is
        // restored instead, so the page the user navigated to is kept rather than the first one
        // being reloaded.
        if (savedInstanceState == null) {
            intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    private fun bind(root: View): ActivityLinkHandlerBinding = ActivityLinkHandlerBinding(
        root as ConstraintLayout,
        root.findViewById(R.id.linkToast),
        root.findViewById(R.id.progressBar),
        root.findViewById(R.id.linkToolbar),
        root.findViewById(R.id.webView),
    )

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
            // start always opens the in-app browser, never the external one.
            val intent = intentFor(context, url, titleRes, anchor, false)
            // Starting an activity from a context that is not an activity requires NEW_TASK on
            // Android.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
