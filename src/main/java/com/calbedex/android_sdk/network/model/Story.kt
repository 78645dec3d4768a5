/*
 * Holds one story's metadata, read from a JSON object and passed between Android components as a
 * Parcelable. fromJson fills each field from its JSON key, with a default when the key is missing.
 * equals and toString cover every constructor field, so two stories parsed from the same JSON
 * compare equal.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcelable
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import com.calbedex.android_sdk.util.Util
import java.util.Date
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * Parcelize generates the parcel write and read code from the primary constructor properties, so
 * any field added there is parcelled automatically.
 */
@Parcelize
data class Story(
    val id: Long,
    val handle: String,
    val name: String,
    val tags: List<String>,
    val contentType: String,
    val url: String,
    val live: Boolean,
    val originalPoster: String?,
    val resizedPoster: String?,
    val thumbnail: String?,
    val posterPortrait: String?,
    val posterLandscape: String?,
    val posterSquare: String?,
    val content: String?,
    val deeplink: String?,
    val published: Boolean,
    val publishedAt: Date?,
    val updatedAt: Date?,
    var storyType: StoryType?,
    val position: Int?,
    val totalDuration: Double?
) : Parcelable {

    companion object {
        /**
         * A JSONException can come from position or totalDuration when the key exists but is not
         * numeric. An unknown storyType name makes the enum valueOf throw IllegalArgumentException
         * instead. resizedPoster falls back to original_poster, so it is only null when both keys
         * are missing. position is null when the key is missing or set to JSON null. A missing
         * totalDuration gives 0.0, not null. updatedAt is never null, because whatever
         * getLongOrDefault returns is wrapped in a Date.
         */
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): Story = Story(
            id = CalbedexMeJsonParser.getLongOrDefault("id", jsonObject),
            handle = CalbedexMeJsonParser.getStringOrDefault("handle", "", jsonObject)!!,
            name = CalbedexMeJsonParser.getStringOrDefault("name", "", jsonObject)!!,
            tags = jsonObject.optJSONArray("tags")?.let { arr ->
                val list = mutableListOf<String>()
                // optString turns non-string elements into text, so the list keeps one entry per
                // array element in array order.
                for (i in 0 until arr.length()) list.add(arr.optString(i))
                list
            } ?: listOf(),
            url = CalbedexMeJsonParser.getStringOrDefault("url", "", jsonObject)!!,
            contentType = CalbedexMeJsonParser.getStringOrDefault("contentType", "", jsonObject)!!,
            live = CalbedexMeJsonParser.getBooleanOrDefault(jsonObject, "live", false),
            originalPoster = CalbedexMeJsonParser.getStringOrDefault(
                "original_poster",
                null,
                jsonObject
            ),
            resizedPoster = CalbedexMeJsonParser.getStringOrDefault(
                "resized_poster",
                CalbedexMeJsonParser.getStringOrDefault("original_poster", null, jsonObject),
                jsonObject
            ),
            thumbnail = CalbedexMeJsonParser.getStringOrDefault("thumbnail", null, jsonObject),
            posterPortrait = CalbedexMeJsonParser.getStringOrDefault(
                "poster_portrait",
                null,
                jsonObject
            ),
            posterLandscape = CalbedexMeJsonParser.getStringOrDefault(
                "poster_landscape",
                null,
                jsonObject
            ),
            posterSquare = CalbedexMeJsonParser.getStringOrDefault("poster_square", null, jsonObject),
            content = CalbedexMeJsonParser.getStringOrDefault("content", null, jsonObject),
            deeplink = CalbedexMeJsonParser.getStringOrDefault("deeplink", null, jsonObject),
            published = CalbedexMeJsonParser.getBooleanOrDefault(jsonObject, "published", false),
            publishedAt = CalbedexMeJsonParser.getStringOrDefault("published_at", null, jsonObject)
                ?.let { str ->
                    try {
                        // The !! means a null parse result is also caught below.
                        Util.isoTimestampFormat.parse(str)!!
                    } catch (e: Exception) {
                        // A published_at that is present but cannot be parsed becomes the current
                        // time, so publishedAt is only null when the key itself is missing.
                        Date()
                    }
                },
            updatedAt = CalbedexMeJsonParser.getLongOrDefault("updated_at", jsonObject).let { Date(it) },
            storyType = StoryType.valueOf(
                CalbedexMeJsonParser.getStringOrDefault(
                    "storyType",
                    "DEFAULT",
                    jsonObject
                )!!
            ),
            position = if (jsonObject.isNull("position")) null else jsonObject.getInt("position"),
            totalDuration = if (jsonObject.has("totalDuration")) jsonObject.getDouble("totalDuration") else 0.0
        )
    }

    /**
     * The reference check short-circuits self-comparison. Every constructor field must match; Date
     * fields compare by their millisecond value, and tags compares element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        else if (other !is Story) return false

        return id == other.id &&
                handle == other.handle &&
                name == other.name &&
                tags == other.tags &&
                contentType == other.contentType &&
                url == other.url &&
                live == other.live &&
                originalPoster == other.originalPoster &&
                resizedPoster == other.resizedPoster &&
                thumbnail == other.thumbnail &&
                posterPortrait == other.posterPortrait &&
                posterLandscape == other.posterLandscape &&
                posterSquare == other.posterSquare &&
                content == other.content &&
                deeplink == other.deeplink &&
                published == other.published &&
                publishedAt == other.publishedAt &&
                updatedAt == other.updatedAt &&
                storyType == other.storyType &&
                totalDuration == other.totalDuration &&
                position == other.position
    }

    /**
     * The output keeps constructor order, except that position is printed before totalDuration,
     * and nullable fields print as null.
     */
    override fun toString(): String {
        return "Story(id=$id, handle=$handle, name=$name, tags=$tags, contentType=$contentType, url=$url, " +
                "live=$live, originalPoster=$originalPoster, resizedPoster=$resizedPoster, thumbnail=$thumbnail, " +
                "posterPortrait=$posterPortrait, posterLandscape=$posterLandscape, posterSquare=$posterSquare, " +
                "content=$content, deeplink=$deeplink, published=$published, publishedAt=$publishedAt, " +
                "updatedAt=$updatedAt, storyType=$storyType, position=$position, totalDuration=$totalDuration)"
    }
}
