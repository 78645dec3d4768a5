package com.calbedex.android_sdk.extensions

/** True when some element of [list] matches [predicate]. */
internal inline fun <T> containsMatching(list: List<T>, predicate: (T) -> Boolean): Boolean =
    list.any(predicate)
