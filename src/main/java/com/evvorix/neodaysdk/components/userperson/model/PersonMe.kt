/*
 * Keeps the current person as a flat string map; userId falls back to an empty string without
 * user_id.
 */
package com.evvorix.neodaysdk.components.userperson.model

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.userperson.networking.converter.PersonMeConverter

@JsonAdapter(PersonMeConverter::class)
class PersonMe(val fields: Map<String, String>) {
    val userId: String = fields["user_id"].orEmpty()

    fun get(key: String): String? = fields[key]
}
