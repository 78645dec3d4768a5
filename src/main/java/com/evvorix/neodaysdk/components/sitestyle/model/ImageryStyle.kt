/*
 * Holds the imagery part of a site style, which is a single optional dark logo Uri.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.ImageryStyleConverter

import kotlinx.parcelize.Parcelize

/**
 * darkLogo may be null, so callers must handle a style that has no logo.
 */
@Keep
@Parcelize
@JsonAdapter(ImageryStyleConverter::class)
data class ImageryStyle(
    val darkLogo: Uri?
) : Parcelable
