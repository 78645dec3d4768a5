/*
 * Lets DiffUtil compare two untyped story lists, matching items by story id and comparing their
 * contents with equals.
 */
package com.calbedex.android_sdk.ui.view

import androidx.recyclerview.widget.DiffUtil

import com.calbedex.android_sdk.db.relation.StoryWithSeen

internal class StoryDiffUtil(
    private val oldList: ArrayList<Any>,
    private val newList: ArrayList<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Every element is cast to StoryWithSeen, so any other element type throws ClassCastException.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldList[oldItemPosition] as StoryWithSeen).story.id ==
                (newList[newItemPosition] as StoryWithSeen).story.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
