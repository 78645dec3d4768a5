package com.calbedex.android_sdk.repository

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.network.http.HttpService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the story template (the base widget script the stored base template names) in the SDK's
 * cache, fetched again when its hash changes.
 */
class TemplatesRepository internal constructor(private val database: StorifymeDatabase) {

    private val loading = Mutex()

    /** The cached script of the current template, or null when none is loaded yet. */
    fun templateFile(): File? {
        val template = database.widgetBaseTemplateDao().getWidgetBaseTemplate() ?: return null
        return File(CalbedexMe.getInstance().cacheFile.value, "template_${template.baseTemplateLastHash}.js")
            .takeIf { it.exists() }
    }

    suspend fun loadTemplates() = withContext(Dispatchers.IO) { loading.withLock { load() } }

    private fun load() {
        val template = database.widgetBaseTemplateDao().getWidgetBaseTemplate() ?: return
        if (template.baseWidgetJsUrl.isEmpty()) return
        val dir = CalbedexMe.getInstance().cacheFile.value.apply { mkdirs() }
        val file = File(dir, "template_${template.baseTemplateLastHash}.js")
        if (file.exists()) return
        val script = HttpService.getInstance().apiClient.get(template.baseWidgetJsUrl)
        dir.listFiles { f -> f.name.startsWith("template_") }?.forEach { it.delete() }
        file.writeText(script)
    }
}
