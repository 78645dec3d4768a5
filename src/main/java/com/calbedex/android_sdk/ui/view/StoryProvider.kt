/*
 * Declares a single lookup from a list position to a story, which may return null.
 */
package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.db.relation.StoryWithSeen

internal interface StoryProvider {
    fun getStory(position: Int): StoryWithSeen?
}
