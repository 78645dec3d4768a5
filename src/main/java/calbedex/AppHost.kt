package calbedex

import android.content.Context
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.repository.TemplatesRepository
import com.calbedex.android_sdk.shared.CalbedexMeLinkTriggerCompletion
import dashboard.delegates.StoriesController
import hu.jalbenex.core.domain.delegate.dashboard.CalbedexMeDelegate

/**
 * The app's hold on the stories SDK: the SDK entry made with the app's key and brand (the brand is
 * the SDK's secret), and the dashboard's controller of the carousel it shows. As the SDK's delegate it
 * lets the SDK open a story's link (in its in-app browser).
 */
class AppHost(context: Context, apiKey: String, private val brand: String) : CalbedexMeDelegate {

    private val calbedexMe = CalbedexMe(context, apiKey, brand).also { it.delegate = this }

    internal val database: StorifymeDatabase get() = calbedexMe.database

    var templatesRepository: TemplatesRepository
        get() = calbedexMe.templatesRepository
        set(value) {
            calbedexMe.templatesRepository = value
        }

    /** The controller of the carousel last bound on the dashboard. */
    var listener: StoriesController? = null

    fun brand(): String = brand

    override fun onClickToLink(url: String, onComplete: (CalbedexMeLinkTriggerCompletion) -> Unit) =
        onComplete(CalbedexMeLinkTriggerCompletion.OPEN_LINK_BY_DEFAULT)

    companion object {
        /** The host the dashboard made; null until the stories tile is first shown. */
        var instance: AppHost? = null
    }
}
