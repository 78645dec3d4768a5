/*
 * Two ad creative kinds: an image or a video.
 */
package com.calbedex.android_sdk.shared

enum class AdCreativeType {
    IMAGE,
    VIDEO
}
