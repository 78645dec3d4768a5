package com.calbedex.android_sdk.ui.view

import android.app.Dialog
import calbedex.AppHost
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.db.relation.WidgetWithStories
import com.calbedex.android_sdk.repository.Result
import com.calbedex.android_sdk.repository.StoriesRepository
import com.calbedex.android_sdk.repository.mapper.toStory
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.ui.theme.WidgetTheme
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The stories carousel of one widget: loads the widget and its stories into the SDK's database
 * (cached rows first, then the server's), shows them in a row, and plays them full screen from the
 * one tapped, each for its duration, marking each one seen.
 */
class StoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var widgetId: Long? = null
    private val theme = WidgetTheme()
    private val adapter = StoriesAdapter(theme) { position -> openStory(position) }
    val recycler = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = this@StoriesView.adapter
    }
    private var scope: CoroutineScope? = null
    private var urlBehaviour = CalbedexMeURLPresentationBehaviour.IN_APP_BROWSER
    private var templateScript: String? = null

    /** The story player while a story is open. */
    internal var player: StoryPlayer? = null
        private set

    init {
        addView(recycler, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setWidgetId(id: Int) {
        widgetId = id.toLong()
    }

    /** Loads the widget's first page and shows it; the story templates are loaded after it. */
    fun load() {
        val id = widgetId ?: return
        val calbedexMe = CalbedexMe.getInstance()
        scope?.cancel()
        // A failure the repository doesn't catch (the template download) goes to the SDK's event log.
        val viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main +
            CoroutineExceptionHandler { _, e -> if (e is Exception) calbedexMe.logError(e) })
        scope = viewScope
        val repository = StoriesRepository(id, null, calbedexMe.database)
        viewScope.launch {
            repository.loadData(1).flowOn(Dispatchers.IO).collect { result ->
                // Errors are logged by the repository; the carousel keeps what it shows.
                if (result is Result.Success) result.data?.let { show(it) }
            }
            templateScript = withContext(Dispatchers.IO) {
                CalbedexMe.LoadTemplatesAction(calbedexMe)()
                calbedexMe.templatesRepository.templateFile()?.readText()
            }
        }
    }

    private fun show(widgetWithStories: WidgetWithStories) {
        theme.widget = widgetWithStories.widget.widget
        theme.configuration = widgetWithStories.widget.configuration
        theme.fonts = widgetWithStories.widget.fonts
        urlBehaviour = if (widgetWithStories.widget.widget?.openLinksInModal == false) {
            CalbedexMeURLPresentationBehaviour.EXTERNAL_BROWSER
        } else {
            CalbedexMeURLPresentationBehaviour.IN_APP_BROWSER
        }
        adapter.submitList(widgetWithStories.stories.toList())
        // The host's controller of the carousel (registered on the SDK's host) hears of the stories shown.
        AppHost.instance?.listener?.updateVisibility(widgetWithStories.stories.toList())
    }

    /** The stories shown, by carousel position; the player walks through them. */
    internal val storyProvider = object : StoryProvider {
        override fun getStory(position: Int): StoryWithSeen? = adapter.currentList.getOrNull(position)
    }

    /** Opens the player on the story at [position]. */
    fun openStory(position: Int) {
        storyProvider.getStory(position)?.let { AppHost.instance?.listener?.onStoryClick(it.story.toStory()) }
        player?.close()
        player = StoryPlayer(position).also { it.show() }
    }

    override fun onDetachedFromWindow() {
        player?.close()
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }

    /** Plays the stories from one position on, full screen, until the last one ends or it is closed. */
    internal inner class StoryPlayer(position: Int) {
        var position: Int = position
            private set
        val webView = WebView(context)
        private val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        private val handler = Handler(Looper.getMainLooper())
        private val advance = Runnable { next() }

        fun show() {
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = CustomWebViewClient(context, urlBehaviour) {}
            webView.webChromeClient = CustomWebChromeClient()
            dialog.setContentView(webView)
            dialog.setOnDismissListener {
                handler.removeCallbacks(advance)
                webView.destroy()
            }
            dialog.show()
            play(position)
        }

        fun isShowing(): Boolean = dialog.isShowing

        /** Shows the next story, or closes the player after the last one. */
        fun next() = play(position + 1)

        fun close() {
            handler.removeCallbacks(advance)
            dialog.dismiss()
            if (player === this) player = null
        }

        private fun play(index: Int) {
            handler.removeCallbacks(advance)
            val item = storyProvider.getStory(index) ?: return close()
            position = index
            val template = templateScript?.let { "<script>$it</script>" }.orEmpty()
            webView.loadDataWithBaseURL(
                CalbedexMe.getInstance().baseUrl,
                "<html><head>$template</head><body>${item.story.content.orEmpty()}</body></html>",
                "text/html", "utf-8", null
            )
            markSeen(item, index)
            val seconds = item.story.totalDuration?.takeIf { it > 0.0 } ?: DEFAULT_DURATION_S
            handler.postDelayed(advance, (seconds * 1000).toLong())
        }

        private fun markSeen(item: StoryWithSeen, index: Int) {
            val now = Date()
            item.seenAt = now
            item.presentationDate = now
            adapter.notifyItemChanged(index)
            val dao = CalbedexMe.getInstance().database.storiesDao()
            scope?.launch(Dispatchers.IO) {
                dao.insertSeen(SeenEntity(item.story.id, now))
                dao.insertPresentation(PresentationEntity(item.story.id, now))
            }
        }
    }

    private companion object {
        const val DEFAULT_DURATION_S = 5.0
    }
}
