package com.calbedex.android_sdk.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.util.TypedValue

import androidx.annotation.StyleableRes
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getIntOrThrow
import androidx.core.content.res.getStringOrThrow

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

object Util {
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must not be used from several
     * threads at once.
     */
    val isoTimestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Each getTyped* call returns null when the attribute is absent or unreadable, so callers can
     * tell "unset" from a real value.
     */
    fun getTypedBoolean(
        attributes: TypedArray,
        @StyleableRes index: Int
    ): Boolean? {
        return try {
            attributes.getBooleanOrThrow(index)
        } catch (exception: Exception) {
            null
        }
    }

    fun getTypedColor(
        attributes: TypedArray,
        @StyleableRes index: Int
    ): Int? {
        return try {
            attributes.getColorOrThrow(index)
        } catch (exception: Exception) {
            null
        }
    }

    fun getTypedDimensionPixelSize(
        attributes: TypedArray,
        @StyleableRes index: Int
    ): Int? {
        return try {
            attributes.getDimensionPixelSizeOrThrow(index)
        } catch (exception: Exception) {
            null
        }
    }

    fun getTypedInt(
        attributes: TypedArray,
        @StyleableRes index: Int
    ): Int? {
        return try {
            attributes.getIntOrThrow(index)
        } catch (exception: Exception) {
            null
        }
    }

    fun getTypedString(
        attributes: TypedArray,
        @StyleableRes index: Int
    ): String? {
        return try {
            attributes.getStringOrThrow(index)
        } catch (exception: Exception) {
            null
        }
    }

    fun toJsonArrayString(dynamicData: Array<CalbedexMeDynamicData>): String? {
        // Empty input gives null rather than "[]".
        if (dynamicData.isEmpty()) return null

        // Each entry becomes its own one-key object, e.g. [{"k1":"v1"},{"k2":"v2"}].
        return JSONArray().also { array ->
            dynamicData.forEach { data ->
                JSONObject().put(data.key, data.value).also { array.put(it) }
            }
        }.toString()
    }

    /**
     * Checks the device configuration to decide whether a hardware keyboard is available.
     */
    fun hasHardwareKeyboard(context: Context) =
        context.resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS

    /**
     * Converts a size in density-independent pixels to pixels.
     *
     * @param sizeInSp size in dp to be converted
     * @return size in px, or `null` if [sizeInSp] is `null`.
     */
    fun dpToPx(sizeInSp: Int?): Int? = sizeInSp?.let {
        // Uses the CalbedexMe instance's display metrics; toInt truncates, e.g. 10dp at density
        // 2.75 gives 27.5, so 27px.
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            it.toFloat(),
            CalbedexMe.getInstance().resources.displayMetrics
        ).toInt()
    }

    /**
     * Parses a hex-form RGB color into a color int.
     * Accepts `"transparent"`, `"#RGB"`, `"RGB"`, `"#RRGGBB"` or `"RRGGBB"`; other values are
     * passed to [Color.parseColor] without the leading `#`.
     *
     * @param color Hex-form color.
     * @return Parsed color, or `null` if parsing failed.
     */
    fun parseHexColor(color: String): Int? =
        if (color == "transparent") Color.TRANSPARENT else try {
            var processed = color

            if (processed.startsWith("#")) processed = processed.substring(1)
            // Shorthand is doubled per digit: "abc" becomes "aabbcc", then "#aabbcc".
            if (processed.length == 3) {
                val b = StringBuilder(9)
                for (c in processed) b.append(c).append(c)
                processed = b.toString()
            }
            // Lengths other than 3 or 6 reach parseColor without '#', so only color names such as
            // "red" parse there.
            if (processed.length == 6) processed = "#$processed"

            // parseColor throws on unknown input; the catch turns that into null.
            Color.parseColor(processed)
        } catch (exception: Exception) {
            null
        }
}
