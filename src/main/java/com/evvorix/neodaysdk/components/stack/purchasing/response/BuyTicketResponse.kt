/*
 * Models the reply to a ticket purchase: the recorded consumption, the updated stack instance and
 * any action reports.
 */
package com.evvorix.neodaysdk.components.stack.purchasing.response

import actionreport.ActionReport

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stack.converters.BuyTicketResponseConverter
import com.evvorix.neodaysdk.components.stack.model.Consumption
import com.evvorix.neodaysdk.components.stack.model.StackInstance

import java.util.ArrayList

/**
 * Gson parses this type with BuyTicketResponseConverter instead of mapping fields by reflection.
 * The instance is the only non-nullable property, so that converter has to supply one.
 */
@JsonAdapter(BuyTicketResponseConverter::class)
class BuyTicketResponse(
    var consumption: Consumption? = null,
    @SerializedName("stack_instance") var instance: StackInstance,
    @SerializedName("action_reports") var actionReports: ArrayList<ActionReport>? = null
)
