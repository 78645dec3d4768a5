/*
 * Declares an empty deprecated abstract class that points users to more specific listeners.
 */
package com.calbedex.android_sdk

@Deprecated("use one of the more specific event listeners")
abstract class EventListener
