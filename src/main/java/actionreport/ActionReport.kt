package actionreport

import com.google.gson.JsonObject

/** What the server did in answer to a purchase: the action's type and its data. */
data class ActionReport(
    val type: String?,
    val data: JsonObject?,
)
