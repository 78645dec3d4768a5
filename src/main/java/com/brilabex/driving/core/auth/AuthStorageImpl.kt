/*
 * Stores the auth library's key-value data in an EncryptedSharedPreferences file named
 * "auth_prefs". Keys are encrypted with AES256-SIV and values with AES256-GCM under an AES256-GCM
 * master key. Each getter returns null for a missing key, whatever defaultValue is passed. Each
 * setter commits asynchronously with apply().
 */
package com.brilabex.driving.core.auth

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import authlib.AuthStorage

class AuthStorageImpl(context: Context) : AuthStorage {
    private val masterKey = MasterKey.Builder(context).apply {
        setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
    }.build()

    private val encryptedPrefs: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "auth_prefs",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * The fallback passed to getInt only matters if the key vanishes between contains() and the
     * read; a null default becomes 0.
     */
    override fun getInt(key: String, defaultValue: Int?): Int? =
        if (encryptedPrefs.contains(key)) encryptedPrefs.getInt(key, defaultValue ?: 0) else null


    override fun getLong(key: String, defaultValue: Long?): Long? =
        if (encryptedPrefs.contains(key)) encryptedPrefs.getLong(key, defaultValue ?: 0) else null


    /**
     * For strings the fallback is always null, so defaultValue has no effect here.
     */
    override fun getString(key: String, defaultValue: String?): String? =
        if (encryptedPrefs.contains(key)) encryptedPrefs.getString(key, null) else null

    /**
     * apply() updates the in-memory map at once and writes to disk later, so a read that follows
     * immediately already sees the new value.
     */
    override fun setInt(key: String, value: Int) {
        encryptedPrefs.edit().putInt(key, value).apply()
    }

    override fun setLong(key: String, value: Long) {
        encryptedPrefs.edit().putLong(key, value).apply()
    }

    override fun setString(key: String, value: String) {
        encryptedPrefs.edit().putString(key, value).apply()
    }
}
