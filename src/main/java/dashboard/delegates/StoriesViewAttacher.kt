package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calbedex.android_sdk.ui.view.StoriesView
import hu.jalbenex.core.domain.model.dashboard.CalbedexMeData
import calbedex.AppHost

/**
 * Storifyme stories view attacher.
 *
 * Clears the stories container and mounts a [StoriesView] widget with
 * the configured widget ID, registering a [StoriesController] on the
 * Calbedex SDK instance.
 *
 * @param container The FrameLayout that receives the stories widget.
 * @param holder The adapter delegate providing the view context.
 */
class StoriesViewAttacher(
    private val container: FrameLayout,
    private val holder: AdapterDelegate<CalbedexMeData>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // Clearing first stops rebinds from stacking several story widgets in one container.
        container.removeAllViews()

        val storyRail = StoriesView(holder.context)
        // This throws if CalbedexInitializer has not set the instance. Each bind replaces the
        // listener, so only the last bound holder gets callbacks.
        AppHost.instance!!.listener = StoriesController(container, holder)
        storyRail.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        try {
            // A missing story_id resource is caught, and the view is still added without a widget
            // id.
            storyRail.setWidgetId(holder.context.resources.getInteger(R.integer.story_id))
        } catch (ignored: Resources.NotFoundException) {
            // Widget ID resource not found; the view is added without it.
        }
        // This is called before the view joins the container.
        storyRail.load()
        container.addView(storyRail)
    }

}
