/*
 * Declares an empty open class that callers may subclass or instantiate.
 */
package com.calbedex.android_sdk

open class CalbedexMeStoriesSliderEventListener
