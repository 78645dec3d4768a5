package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import android.view.View
import android.widget.FrameLayout
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.domain.model.dashboard.CalbedexMeData
import com.calbedex.android_sdk.network.model.Story as StoryEntry

/**
 * Controller for the Storifyme stories widget.
 *
 * Controls the visibility of the stories container based on data
 * availability and marks the host activity when a story is clicked.
 *
 * @param container The FrameLayout that hosts the stories widget.
 * @param holder The adapter delegate providing the view context.
 */
class StoriesController(
    private val container: FrameLayout,
    private val holder: AdapterDelegate<CalbedexMeData>
) {

    /**
     * Sets the container visibility based on whether stories data is available.
     *
     * @param stories The list of stories, or empty to hide the widget.
     */
    fun updateVisibility(stories: List<*>) {
        // An empty list hides the container completely, with no space left for it.
        container.visibility = if (stories.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Called when a story entry is clicked. Notifies the host activity
     * about the story interaction.
     *
     * @param selected The story entry that was clicked.
     */
    fun onStoryClick(selected: StoryEntry) {
        // The flag is set only when the holder's context is a MainActivity. In any other context
        // the click does nothing here.
        if (holder.context is MainActivity) {
            (holder.context as MainActivity).storyOpened = true
        }
    }

}
