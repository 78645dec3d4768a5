package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import android.widget.FrameLayout
import com.calbedex.android_sdk.repository.TemplatesRepository
import hu.jalbenex.core.domain.model.dashboard.CalbedexMeData
import calbedex.AppHost

/**
 * Calbedex stories adapter-delegate block.
 *
 * On each delegate creation it initialises the Calbedex SDK (if needed)
 * and binds a [StoriesViewAttacher] that mounts the stories widget into
 * the stories container.
 */
class CalbedexInitializer : (AdapterDelegate<CalbedexMeData>) -> Unit {

    override fun invoke(delegate: AdapterDelegate<CalbedexMeData>) {
        // ── Initialise Calbedex SDK (guarded to avoid re-init on rebind) ──
        val apiKey = delegate.context.getString(R.string.storifyme_api_key)
        val brand = delegate.context.getString(R.string.calbedex_brand_value)
        val currentInstance = AppHost.instance
        // The host is rebuilt only when there is none or its brand differs from the resource
        // brand, so a rebind reuses the existing host.
        if (currentInstance == null || currentInstance.brand() != brand) {
            // The application context keeps the shared host from holding a reference to an
            // activity.
            val host = AppHost(delegate.context.applicationContext, apiKey, brand)
            AppHost.instance = host
            // The repository is attached after the host becomes the shared instance and uses that
            // host's database.
            host.templatesRepository = TemplatesRepository(host.database)
        }

        // ── Resolve container view ──
        val calbedexContainer =
            delegate.findViewById<FrameLayout>(R.id.container)

        // ── Attach stories widget ──
        delegate.bind(StoriesViewAttacher(calbedexContainer, delegate))
    }

}
