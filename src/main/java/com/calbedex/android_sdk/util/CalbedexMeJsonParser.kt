/*
 * Reads typed values out of nullable org.json objects and returns a fallback instead of failing
 * when the object or the key is absent. Every getter follows the same path: a null object or a
 * missing key gives the default, but a key that is present is read strictly, so a value that can't
 * be read as the requested type still throws JSONException. getChildObject is the base for
 * getDataObject and parseChildObject, and parseChildObject passes the nested object, possibly
 * null, to the caller's parse lambda.
 */
package com.calbedex.android_sdk.util

import org.json.JSONException
import org.json.JSONObject

object CalbedexMeJsonParser {
    /**
     * Gives null for a null parent, a missing key or a non-object value, because optJSONObject
     * returns null for a value that isn't an object. For example, {"data":5} yields null.
     */
    fun getChildObject(
        field: String,
        parent: JSONObject?
    ): JSONObject? =
        parent?.let {
            if (it.has(field)) {
                it.optJSONObject(field)
            } else {
                null
            }
        }

    @Throws(JSONException::class)
    fun getStringOrDefault(
        field: String,
        defaultValue: String?,
        json: JSONObject?
    ): String? =
        json?.let {
            if (it.has(field)) {
                it.getString(field)
            } else {
                defaultValue
            }
        } ?: defaultValue

    @Throws(JSONException::class)
    fun getIntOrDefault(
        json: JSONObject?,
        field: String,
        defaultValue: Int
    ): Int =
        json?.let {
            if (it.has(field)) {
                it.getInt(field)
            } else {
                defaultValue
            }
        } ?: defaultValue

    /**
     * Unlike the other getters, this one has no caller-supplied default: a null json or a missing
     * key always gives 0L.
     */
    @Throws(JSONException::class)
    fun getLongOrDefault(
        field: String,
        json: JSONObject?
    ): Long =
        json?.let {
            if (it.has(field)) {
                it.getLong(field)
            } else {
                0L
            }
        } ?: 0L

    @Throws(Exception::class)
    fun getBooleanOrDefault(
        json: JSONObject?,
        field: String,
        defaultValue: Boolean
    ): Boolean =
        json?.let {
            if (it.has(field)) {
                it.getBoolean(field)
            } else {
                defaultValue
            }
        } ?: defaultValue

    /**
     * The content within the 'data' field
     */
    fun getDataObject(
        json: JSONObject?
    ) = getChildObject("data", json)

    fun parseChildObject(
        json: JSONObject?,
        childName: String,
        parse: (JSONObject?) -> Any?
    ) = parse(getChildObject(childName, json))
}
