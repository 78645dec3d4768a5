package com.brilabex.driving.core.common

import android.content.Context
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Singleton utility for determining directories where User and common directories should be.
 * If possible, they are created on external storage.
 *
 * Otherwise, if path on external storage is not possible to get, private internal storage of this app is used.
 */
object FileManager {

    private val lock = ReentrantLock()

    private var filesDir: File? = null

    private var userDirNameValue = "default"

    var userDirName: String
        get() = lock.withLock { userDirNameValue }
        set(v) = lock.withLock { userDirNameValue = v }

    private const val DRIVING_DIR = "Driving"
    const val NATIVE_DIR = "native"

    private fun getPossibleDrivingDirs(context: Context): List<File> {
        val dirs = ArrayList<File>()

        // A SecurityException here is only printed, so the internal fallback is still used.
        try {
            context.getExternalFilesDir(null)
                ?.takeIf { it.canWrite() }
                ?.let { File(it, DRIVING_DIR) }
                ?.let(dirs::add)
        } catch (se: SecurityException) {
            //suppress exception
            se.printStackTrace()
        }

        // Internal storage is always appended last, so the list is never empty and index 0 is
        // always valid in getCommonDir.
        File(context.filesDir, DRIVING_DIR).let(dirs::add)

        return dirs
    }

    fun getCommonDir(context: Context): File {
        if (filesDir == null) {
            // The first candidate is the writable external dir when present, otherwise the
            // internal one. The choice is cached after the first call.
            filesDir = getPossibleDrivingDirs(context)[0].also { it.mkdirs() }
        }
        return filesDir as File
    }

    fun getUserDir(context: Context) = File(getCommonDir(context), userDirName)
}
