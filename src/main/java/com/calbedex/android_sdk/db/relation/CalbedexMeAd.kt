/*
 * Holds one ad's display data and is parcelable, so it can be passed in Android Bundles and
 * Intents; the video, image and tracking addresses may be null.
 */
package com.calbedex.android_sdk.db.relation

import android.os.Parcelable
import com.calbedex.android_sdk.shared.AdCreativeType
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CalbedexMeAd(
    val id: Long,
    val advertiserName: String,
    val creativeType: AdCreativeType,
    val videoURL: String?,
    val imageURL: String?,
    val trackingURL: String?,
    val clickURL: String,
    val clickThroughCTA: String,
    val fullScreenCTA: Boolean,
    val adDuration: Double
): Parcelable
