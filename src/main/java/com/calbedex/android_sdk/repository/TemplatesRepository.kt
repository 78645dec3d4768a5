package com.calbedex.android_sdk.repository

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.network.http.HttpService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the story template (the base widget script the stored base template names) in the SDK's
 * cache, fetched again when its hash changes.
 */
class TemplatesRepository internal constructor(private val database: StorifymeDatabase) {

    /** The cached script of the current template, or null when none is loaded yet. */
    fun templateFile(): File? {
        val template = database.widgetBaseTemplateDao().getWidgetBaseTemplate() ?: return null
        return File(CalbedexMe.getInstance().cacheFile.value, "template_${template.baseTemplateLastHash}.js")
            .takeIf { it.exists() }
    }

    suspend fun loadTemplates() = withContext(Dispatchers.IO) {
        val template = database.widgetBaseTemplateDao().getWidgetBaseTemplate() ?: return@withContext
        if (template.baseWidgetJsUrl.isEmpty()) return@withContext
        val dir = CalbedexMe.getInstance().cacheFile.value.apply { mkdirs() }
        val file = File(dir, "template_${template.baseTemplateLastHash}.js")
        if (file.exists()) return@withContext
        val script = HttpService.getInstance().apiClient.get(template.baseWidgetJsUrl)
        dir.listFiles { f -> f.name.startsWith("template_") }?.forEach { it.delete() }
        file.writeText(script)
    }
}
