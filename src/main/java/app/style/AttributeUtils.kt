/*
 * Static helpers for reading styled attributes, converting dp to pixels, parsing colour strings
 * and turning name/value pairs into JSON. Each TypedArray reader follows the same steps:
 * AttributeGuard.checkAttribute runs first, then the typed getter, and any exception becomes null.
 * So a failing attribute yields null rather than the getter's default. Helpers that need the
 * application host throw UninitializedPropertyAccessException while AppHost.instance is null.
 */
package app.style

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.TypedValue
import app.core.AppHost
import app.model.NameValuePair
import app.resources.AttributeGuard
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

object AttributeUtils {
    @JvmField
    val ISO_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        // UTC is set because the 'Z' in the pattern is a literal character, not an offset, so the
        // printed time must already be UTC for the suffix to be true.
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @JvmStatic
    fun getBooleanOrNull(array: TypedArray, i: Int): Boolean? {
        return try {
            AttributeGuard.checkAttribute(array, i)
            array.getBoolean(i, false)
        } catch (th: Exception) {
            null
        }
    }

    @JvmStatic
    fun getColorOrNull(array: TypedArray, i: Int): Int? {
        return try {
            AttributeGuard.checkAttribute(array, i)
            array.getColor(i, 0)
        } catch (th: Exception) {
            null
        }
    }

    @JvmStatic
    fun getDimensionPixelSizeOrNull(array: TypedArray, i: Int): Int? {
        return try {
            AttributeGuard.checkAttribute(array, i)
            Integer.valueOf(array.getDimensionPixelSize(i, 0))
        } catch (unused: Exception) {
            null
        }
    }

    // Throws when the application host has not been initialized yet.
    @JvmStatic
    fun checkInstance(context: Context) {
        if (AppHost.instance == null) {
            throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        }
    }

    @JvmStatic
    fun getIntOrNull(array: TypedArray, i: Int): Int? {
        return try {
            AttributeGuard.checkAttribute(array, i)
            Integer.valueOf(array.getInt(i, 0))
        } catch (unused: Exception) {
            null
        }
    }

    @JvmStatic
    fun getStringOrNull(array: TypedArray, i: Int): String? {
        return try {
            AttributeGuard.checkAttribute(array, i)
            // A null result is turned into an exception inside the same try, so a missing string
            // and a failed check both return null.
            val string = array.getString(i)
            if (string != null) {
                return string
            }
            throw IllegalStateException("Attribute value could not be coerced to String.".toString())
        } catch (unused: Exception) {
            null
        }
    }

    @JvmStatic
    fun toJsonString(array: Array<NameValuePair>): String? {
        // An empty input gives null rather than the string "[]".
        if (array.size == 0) {
            return null
        }
        val array2 = JSONArray()
        for (nameValuePair in array) {
            // Each pair becomes its own one-key object, so two pairs named a and b give an array
            // of two objects, not one object with both keys.
            array2.put(JSONObject().put(nameValuePair.name, nameValuePair.value))
        }
        return array2.toString()
    }

    // 1 is Configuration.KEYBOARD_NOKEYS.
    @JvmStatic
    fun isNotQwertyKeyboard(context: Context): Boolean {
        // Any other keyboard value counts as true, including the undefined value 0.
        return context.resources.configuration.keyboard != 1
    }

    @JvmStatic
    fun dpToPx(num: Int?): Int? {
        if (num == null) {
            return null
        }
        val f = num.toFloat()
        val host = AppHost.instance
        if (host != null) {
            return Integer.valueOf(
                TypedValue.applyDimension(
                    1,
                    f,
                    host.resources.getDisplayMetrics()
                ).toInt()
            )
        }
        throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    @JvmStatic
    fun parseColor(colorString: String): Int? {
        // The word "transparent" maps to 0, which is ARGB with zero alpha, without calling
        // Color.parseColor.
        return if (colorString == "transparent") {
            0
        } else try {
            var str = colorString
            str = if (str.startsWith("#", false)) str.substring(1) else str
            // Shorthand is expanded by doubling each digit, so "#abc" becomes "aabbcc", and the
            // next line restores the '#'.
            str = if (str.length == 3) "" + str[0] + str[0] + str[1] + str[1] + str[2] + str[2] else str
            // Only six-character values get the '#' back; other lengths are passed bare, so
            // parseColor treats them as colour names such as "red", and unknown ones end as null.
            Integer.valueOf(Color.parseColor(if (str.length == 6) "#$str" else str))
        } catch (unused: Exception) {
            null
        }
    }
}
