/*
 * Signs in a user and keeps one record per identity in its own directory, whose name is a hash of
 * the ids. setCurrentUser is the main path: it creates the Encryption helper, points FileManager
 * at the user directory, and loads or creates the record. It then refreshes the record's timestamp
 * and saves the identity to LibSettings. Records are written as encrypted JSON, with plain JSON as
 * a fallback, and any plain file found is moved to the encrypted form. currentUser is lateinit, so
 * updateCurrentUserActivityTimestamp throws unless loginIfNeeded or setCurrentUser has already
 * run.
 */
package com.brilabex.driving.core.user

import android.content.Context
import com.google.common.hash.Hashing
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.brilabex.driving.LibSettings
import com.brilabex.driving.UserType
import com.brilabex.driving.core.common.FileManager
import com.brilabex.driving.core.common.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Modifier
import java.nio.charset.Charset
import java.util.Date

@Suppress("DEPRECATION", "SpellCheckingInspection")
internal object UserManager {
    const val USER_FILE_VERSION = 1
    private const val USER_PROPERTIES_FILE = "user.json"
    private const val USER_PROPERTIES_FILE_ENCRYPTED = "user.json.enc"
    /**
     * Created by the first setCurrentUser call and reused for every later read and write.
     */
    private var encryption: Encryption? = null

    lateinit var currentUser: User
        private set

    val isCurrentUserSet: Boolean get() = ::currentUser.isInitialized

    /**
     * Returns true if a user is already set or can be restored from the identity in LibSettings.
     * Any exception while restoring is logged and returns false.
     */
    fun loginIfNeeded(context: Context): Boolean {
        if (isCurrentUserSet) {
            // already loged in
            return true
        }
        return try {
            val settings = LibSettings.get(context)
            setCurrentUser(context, settings.clientId, settings.userId, settings.userType)
            true
        } catch (e: Exception) {
            Logger.logE("Failed to login user: ${e.message}")
            false
        }
    }

    /**
     * Returns true when the ids being set differ from the last identity stored in LibSettings.
     */
    fun setCurrentUser(context: Context, clientId: String, userId: String, userType: UserType): Boolean {
        if (encryption == null) {
            encryption = Encryption(context)
        }
        val userDirName = getUserDirName(clientId, userId)
        FileManager.userDirName = userDirName
        val userDir = FileManager.getUserDir(context)

        // A loaded record keeps its stored ids, version and path, but takes the userType passed in
        // here.
        val existingUser = if (userDir.exists()) {
            readUser(userDir)?.also {
                it.userType = userType
            }
        } else {
            null
        }
        // A new record is written before the migration step because migrateDirsToUserDir returns
        // early unless the user directory exists, and writeUser creates it.
        currentUser = existingUser ?: run {
            val user = User(userId, clientId, userType)
            user.dirPath = userDir.canonicalPath
            writeUser(user)
            migrateDirsToUserDir(context, user)
            user
        }
        // check if user changed
        val settings = LibSettings.get(context)
        // This comparison must run before the settings are overwritten below. Otherwise it would
        // always find the same user.
        val userChanged = !currentUser.isUser(settings.userId, settings.clientId)

        // update recent user
        currentUser.lastUpdatedTimestamp = Date().time
        writeUser(currentUser)
        // update last logged user
        settings.userId = userId
        settings.clientId = clientId
        settings.userType = userType

        return userChanged
    }

    @Synchronized
    fun deleteUser(user: User) {
        val dir = File(user.dirPath)
        if (dir.exists()) {
            dir.deleteRecursively()
        }
    }

    fun updateCurrentUserActivityTimestamp() {
        val user = currentUser
        user.lastUpdatedTimestamp = Date().time
        writeUser(user)
    }

    // directory name is the SHA-1 hex of client id followed by user id
    private fun getUserDirName(clientId: String, userId: String): String {
        return Hashing.sha1().hashString("$clientId$userId", Charset.defaultCharset()).toString()
    }

    /**
     * Moves any "native" and "reports" folders from the common directory into the user's
     * directory. Failures are printed and logged, and setCurrentUser still completes.
     */
    private fun migrateDirsToUserDir(context: Context, user: User) {
        try {
            val commonDir = FileManager.getCommonDir(context)
            val userDir = File(user.dirPath)
            if (!userDir.exists()) {
                return
            }
            val commonNative = File(commonDir, "native")
            if (commonNative.exists()) {
                val userNative = File(userDir, "native")
                userNative.mkdirs()
                commonNative.renameTo(userNative)
            }
            val commonReports = File(commonDir, "reports")
            if (commonReports.exists()) {
                val userNative = File(userDir, "reports")
                userNative.mkdirs()
                commonReports.renameTo(userNative)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.debug("Failed to migrate resources")
        }
    }

    /**
     * A plain user.json takes priority over the encrypted file. An encrypted file that cannot be
     * opened is deleted. Returns null when no file exists, the JSON is empty, or the version is
     * not 1.
     */
    @Synchronized
    private fun readUser(userDir: File): User? {
        var file = File(userDir, USER_PROPERTIES_FILE)
        // a plain user file is migrated to the encrypted one after reading
        val migrating = file.exists()
        val reader = if (migrating) {
            InputStreamReader(FileInputStream(file), Charsets.UTF_8)
        } else {
            file = File(userDir, USER_PROPERTIES_FILE_ENCRYPTED)
            if (file.exists()) {
                encryption?.reader(file) ?: run {
                    file.delete()
                    null
                }
            } else {
                null
            }
        } ?: return null

        var us: User? = null
        try {
            reader.use { r ->
                val readUser = gson.fromJson(r, User::class.java) ?: return null
                if (readUser.userFileVersion != 1) {
                    return null
                }
                // The path comes from where the file was actually found, because dirPath is not
                // stored in the JSON.
                val parentDir = file.parentFile ?: return null
                readUser.dirPath = parentDir.canonicalPath
                us = readUser
            }
            // The plain file is removed and rewritten as encrypted only after a record with
            // version 1 has been read, so a plain file that fails to parse stays in place.
            if (migrating) {
                file.delete()
                us?.let { writeUser(it) }
            }
        } catch (e: Exception) {
            Logger.logE("Error while reading user: ${e.message}")
        }
        return us
    }

    @Synchronized
    fun writeUser(user: User) {
        val dirFile = File(user.dirPath)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        try {
            var file = File(user.dirPath, USER_PROPERTIES_FILE_ENCRYPTED)
            if (!file.exists()) {
                file.createNewFile()
            }
            File(user.dirPath).mkdirs()
            encryption?.writer(file)?.use {
                gson.toJson(user, it)
            }
            return
        } catch (e:Exception){
            Logger.logE("Error while encrypted writing user: ${e.message}")
        }

        val file = File(user.dirPath, USER_PROPERTIES_FILE)
        if (!file.exists()) {
            file.createNewFile()
        }
        File(user.dirPath).mkdirs()
        OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8).use {
            gson.toJson(user, it)
        }
    }

    /**
     * Setting TRANSIENT as the only excluded modifier keeps dirPath out of the JSON.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.TRANSIENT)
            .create()
    }
}
