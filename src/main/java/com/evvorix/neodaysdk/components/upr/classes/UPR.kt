package com.evvorix.neodaysdk.components.upr.classes

import com.evvorix.neodaysdk.components.upr.classes.converter.UPRConverter
import com.google.gson.annotations.JsonAdapter

/** A user-profile-requirement flow: the steps a user goes through to complete the profile. */
@JsonAdapter(UPRConverter::class)
data class UPR(
    val id: String,
    val name: String,
    val steps: List<UPRStep?>?,
)
