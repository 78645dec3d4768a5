/*
 * Sets up the SDK once per process. Construction saves the API key and secret to private
 * preferences and registers the object as the shared instance. It also exposes the preferences,
 * the database, the image cache location and the server address. Template reloads run on an IO
 * scope whose SupervisorJob keeps one failed load from cancelling later ones. Failures go through
 * logError. templatesRepository must be assigned before fetchServerSettings is called.
 */
package com.calbedex.android_sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.helpers.CrashReportManager
import com.calbedex.android_sdk.repository.TemplatesRepository
import com.calbedex.android_sdk.util.Keys
import hu.jalbenex.core.domain.delegate.dashboard.CalbedexMeDelegate
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The lint warning is suppressed because the companion holds the instance statically, and the
 * cacheFile initializer captures the constructor's context.
 */
@SuppressLint("StaticFieldLeak")
class CalbedexMe(
    context: Context,
    apiKey: String,
    secret: String
) {
    companion object {
        /**
         * Each new construction overwrites this, so the last instance built wins.
         */
        private lateinit var instance: CalbedexMe
        /**
         * This stays false until a constructor's init block has run. getInstance throws before
         * then, so callers should check this first.
         */
        fun isInitialized(): Boolean = ::instance.isInitialized
        fun getInstance(): CalbedexMe = instance
    }

    private val env: CalbedexMeEnv = CalbedexMeEnv.EU

    lateinit var templatesRepository: TemplatesRepository

    /**
     * The handler reports exceptions from coroutines launched in this scope through logError.
     */
    private val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, t ->
            logError(t as? Exception ?: Exception(t))
        })

    /**
     * This is the same file that init writes the API key and secret into.
     */
    internal val preferences: SharedPreferences =
        context.getSharedPreferences("storifyme-settings", Context.MODE_PRIVATE)
    private val defaultColor = Color.parseColor("#000000")
    val resources: Resources = context.resources
    /**
     * The file is only built on first access to cacheFile.value, so the cache directory is not
     * read at construction.
     */
    val cacheFile: Lazy<File> = lazy { File(context.cacheDir, "calbedex_me_image_cache") }
    internal val database: StorifymeDatabase = StorifymeDatabase.getInstance(context)
    var delegate: CalbedexMeDelegate? = null

    class LoadTemplatesAction(private val calbedexMe: CalbedexMe) {
        suspend operator fun invoke() {
            calbedexMe.templatesRepository.loadTemplates()
        }
    }
    /**
     * Init runs after the property initializers above, so preferences is ready. apply writes to
     * disk later, but the in-memory values are visible at once, so secret reads them back
     * immediately.
     */
    init {
        preferences.edit()
            .putString(Keys.API_KEY, apiKey)
            .putString(Keys.SECRET, secret)
            .apply()
        instance = this
    }

    /**
     * The value is read from preferences on every access and is empty when no secret was stored.
     */
    val secret: String get() = preferences.getString(Keys.SECRET, null) ?: ""

    /** Loads the story templates again (the server's base template changed). */
    fun fetchServerSettings() {
        // This returns at once while the load runs on IO. If templatesRepository was never
        // assigned, the UninitializedPropertyAccessException reaches the scope's handler and is
        // logged.
        scope.launch { LoadTemplatesAction(this@CalbedexMe)() }
    }

    /** Reports an error the SDK met to the SDK's event log (CrashReportManager). */
    fun logError(e: Exception) {
        // A null message falls back to the class name, so a bare NullPointerException is reported
        // as "java.lang.NullPointerException".
        CrashReportManager().reportException(e.message ?: e.javaClass.name, e, null)
    }

    /**
     * env is always EU, so this returns the EU host unless CalbedexMeEnv.baseUrl points elsewhere.
     */
    val baseUrl: String
        get() = CalbedexMeEnv.baseUrl ?: when (env) {
            CalbedexMeEnv.US -> "https://us.stories.example/"
            CalbedexMeEnv.DEV -> "https://dev.stories.example/"
            CalbedexMeEnv.EU -> "https://stories.example/"
        }
}
