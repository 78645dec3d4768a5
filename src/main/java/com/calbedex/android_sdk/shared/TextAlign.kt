/*
 * Text alignments with string values. fromValue needs an exact lowercase match, else it returns
 * null.
 */
package com.calbedex.android_sdk.shared

enum class TextAlign(val value: String) {
    START("start"),
    CENTER("center"),
    END("end");

    companion object {
        fun fromValue(value: String?): TextAlign? = values().firstOrNull { it.value == value }
    }
}
