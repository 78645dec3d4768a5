package com.calbedex.android_sdk.ui.view

import androidx.recyclerview.widget.DiffUtil

import com.calbedex.android_sdk.db.relation.StoryWithSeen

/**
 * Items match by story id; contents are compared with equals on the whole StoryWithSeen.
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
