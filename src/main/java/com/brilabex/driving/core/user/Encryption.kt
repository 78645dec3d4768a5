/*
 * Opens UTF-8 readers and writers over files encrypted with AndroidX EncryptedFile, using AES-256
 * GCM streaming encryption under a master key kept in the Android keystore. The context is held
 * only weakly, so both methods return null once it has been collected. One instance serves every
 * file, because both methods share the same key and scheme.
 */
package com.brilabex.driving.core.user

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.Writer
import java.lang.ref.WeakReference

@Suppress("PropertyName")
internal class Encryption(context: Context) {
    private val wContext = WeakReference(context)
    private val encryptionScheme: EncryptedFile.FileEncryptionScheme =
        EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
    private val masterKey = MasterKey.Builder(context)
        .apply { setKeyScheme(MasterKey.KeyScheme.AES256_GCM) }
        .build()

    /**
     * Any failure while opening is printed and turned into null instead of being thrown, for
     * example a file that was not written under this master key.
     */
    fun reader(file: File): Reader? {
        val context = wContext.get() ?: return null
        return try {
            InputStreamReader(
                EncryptedFile.Builder(
                    context,
                    file,
                    masterKey,
                    encryptionScheme
                ).build().openFileInput(),
                Charsets.UTF_8
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * An existing file is deleted first because EncryptedFile will not open output over an
     * existing file. Unlike in reader, exceptions from building or opening the stream reach the
     * caller.
     */
    fun writer(file: File): Writer? {
        val context = wContext.get() ?: return null
        if (file.exists()) {
            file.delete()
        }
        return OutputStreamWriter(
            EncryptedFile.Builder(context, file, masterKey, encryptionScheme)
                .build()
                .openFileOutput(),
            Charsets.UTF_8
        )
    }
}
