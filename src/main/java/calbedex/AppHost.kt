package calbedex

import android.content.Context
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.repository.TemplatesRepository
import dashboard.delegates.StoriesController

/**
 * The app's hold on the stories SDK: the SDK entry made with the app's key and brand (the brand is
 * the SDK's secret), and the dashboard's controller of the carousel it shows.
 */
class AppHost(context: Context, apiKey: String, private val brand: String) {

    private val calbedexMe = CalbedexMe(context, apiKey, brand)

    internal val database: StorifymeDatabase get() = calbedexMe.database

    var templatesRepository: TemplatesRepository
        get() = calbedexMe.templatesRepository
        set(value) {
            calbedexMe.templatesRepository = value
        }

    /** The controller of the carousel last bound on the dashboard. */
    var listener: StoriesController? = null

    fun brand(): String = brand

    companion object {
        /** The host the dashboard made; null until the stories tile is first shown. */
        var instance: AppHost? = null
    }
}
