/*
 * Declares an abstract class with no members for subclasses to override.
 */
package com.calbedex.android_sdk

abstract class CalbedexMeStoryViewSizeListener
