/*
 * Feeds lists of StoryWithSeen to a RecyclerView through ListAdapter, which diffs each submitted
 * list with storyItemCallback. Item views are built in code from WidgetTheme sizes and colours.
 * Binding sets the name, the accessibility label, the seen dimming and a click handler that
 * reports the item's adapter position.
 */
package com.calbedex.android_sdk.ui.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.ui.theme.WidgetTheme

/**
 * Rows are matched by story id, so a story that stays in the list keeps its row;
 * areContentsTheSame then uses equals to decide whether that row is rebound.
 */
private val storyItemCallback = object : DiffUtil.ItemCallback<StoryWithSeen>() {

    override fun areItemsTheSame(
        oldItem: StoryWithSeen,
        newItem: StoryWithSeen
    ): Boolean {
        return oldItem.story.id == newItem.story.id
    }

    override fun areContentsTheSame(
        oldItem: StoryWithSeen,
        newItem: StoryWithSeen
    ): Boolean {
        return oldItem == newItem
    }
}

/**
 * The carousel's items: each story's poster (a plain block here) with its name under it. Seen
 * stories are dimmed when the widget marks seen stories.
 */
internal class StoriesAdapter(
    private val theme: WidgetTheme,
    private val onStoryClick: (Int) -> Unit
) : ListAdapter<StoryWithSeen, StoriesAdapter.StoryHolder>(storyItemCallback) {

    class StoryHolder(val root: LinearLayout, val poster: View, val title: TextView) :
        RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // The gap is padded on both left and right, so neighbouring posters end up twice the
            // gap apart. For example, an itemsGap of 8 gives 16 px between them.
            val gap = theme.itemsGap
            setPadding(gap, 0, gap, 0)
        }
        val poster = View(context).apply {
            // Theme width and height are used directly as pixels.
            layoutParams = LinearLayout.LayoutParams(theme.storyImageWidth, theme.storyImageHeight)
            setBackgroundColor(theme.itemFont)
        }
        val title = TextView(context).apply {
            maxLines = 2
            gravity = Gravity.CENTER_HORIZONTAL
            // TextView's float textSize setter treats the value as sp.
            textSize = theme.storyTextSize.toFloat()
            // GONE also removes the space the title takes, so only the poster remains in the item.
            visibility = if (theme.isStoryTextVisible) View.VISIBLE else View.GONE
        }
        root.addView(poster)
        root.addView(title)
        return StoryHolder(root, poster, title)
    }

    override fun onBindViewHolder(holder: StoryHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.story.name
        holder.root.contentDescription = item.story.name
        // Items are dimmed to half opacity only when both the theme flag is set and the story is
        // seen.
        holder.root.alpha = if (theme.isItemMarkAsSeen && item.isSeen()) 0.5f else 1f
        // The position is read when the item is clicked, not when it is bound, so it follows
        // moves. It is RecyclerView.NO_POSITION (-1) if the item has already been removed.
        holder.root.setOnClickListener { onStoryClick(holder.bindingAdapterPosition) }
    }
}
