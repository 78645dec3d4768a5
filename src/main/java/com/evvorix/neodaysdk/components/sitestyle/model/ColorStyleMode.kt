/*
 * A site-style colour reference that is parcelable and read from JSON by ColorStyleModeConverter;
 * the mode and tint enums each have their own JSON adapter.
 */
package com.evvorix.neodaysdk.components.sitestyle.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.sitestyle.converters.ColorModeConverter
import com.evvorix.neodaysdk.components.sitestyle.converters.ColorModeTintConverter
import com.evvorix.neodaysdk.components.sitestyle.converters.ColorStyleModeConverter
import kotlinx.parcelize.Parcelize

/**
 * A colour of the site style: a palette mode with a tint, or an explicit hex that wins over both.
 */
@Parcelize
@JsonAdapter(ColorStyleModeConverter::class)
data class ColorStyleMode(
    val mode: ColorMode,
    val tint: ColorModeTint,
    val hex: String? = null,
) : Parcelable {

    /**
     * rawValue is the main spelling of a mode, and alternate lists other spellings of the same
     * mode. For example, GREY also has "gray" and ACCENT_A has "accent-a" and "accent_a". Both are
     * available to ColorModeConverter, the enum's JSON adapter.
     */
    @JsonAdapter(ColorModeConverter::class)
    enum class ColorMode(val rawValue: String, val alternate: List<String> = emptyList()) {
        PRIMARY("primary"),
        SECONDARY("secondary"),
        TERTIARY("tertiary"),
        ACCENT_A("accentA", listOf("accent-a", "accent_a")),
        ACCENT_B("accentB", listOf("accent-b", "accent_b")),
        GOOD("good"),
        CAUTION("caution"),
        ALERT("alert"),
        INFO("info"),
        BLACK("black"),
        GREY("grey", listOf("gray")),
        WHITE("white"),
        TRANSPARENT("transparent", listOf("clear")),
    }

    /**
     * Only DEFAULT has alternate spellings, "base" and "normal"; the other six tints carry just
     * their rawValue.
     */
    @JsonAdapter(ColorModeTintConverter::class)
    enum class ColorModeTint(val rawValue: String, val alternate: List<String> = emptyList()) {
        DEFAULT("default", listOf("base", "normal")),
        LIGHT("light"),
        LIGHTER("lighter"),
        LIGHTEST("lightest"),
        DARK("dark"),
        DARKER("darker"),
        DARKEST("darkest"),
    }
}
