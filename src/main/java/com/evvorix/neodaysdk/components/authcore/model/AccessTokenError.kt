/*
 * Models a token error that Gson reads through the attached converter instead of its default
 * reflection; getDebuggingDescription joins all three fields into one line.
 */
package com.evvorix.neodaysdk.components.authcore.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.authcore.model.converter.AccessTokenErrorConverter

/**
 * Only message is a var, so it can change after construction.
 */
@JsonAdapter(AccessTokenErrorConverter::class)
data class AccessTokenError(
    val error: String,
    @SerializedName("error_description")
    val errorDescription: String,
    var message: String
) {

    /**
     * Returns a String containing all debugging information of this [AccessTokenError]
     */
    fun getDebuggingDescription(): String {
        // Builds, for example, "error: a, description: b, message: c" in field declaration order.
        val debuggingInformation = StringBuilder()
        debuggingInformation.append("error: ")
        debuggingInformation.append(error)
        debuggingInformation.append(", description: ")
        debuggingInformation.append(errorDescription)
        debuggingInformation.append(", message: ")
        debuggingInformation.append(message)
        return debuggingInformation.toString()
    }
}
