/*
 * Holds one consumption for an account, read from JSON through ConsumptionConverter and made
 * Parcelable by Parcelize; equals and hashCode are written by hand over all seven fields.
 */
package com.evvorix.neodaysdk.components.stack.model

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stack.converters.ConsumptionConverter

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
@JsonAdapter(ConsumptionConverter::class)
class Consumption(

	@SerializedName("consumption_id")
    var consumptionId: String,

	@SerializedName("account_id")
    var accountId: String,

    var value: Long,

    @SerializedName("extended_from")
    var extendedFrom: String?,

    var reason: String?,

    var created: DateTime,

    var state: String

): Parcelable {
	/**
	 * Compares every constructor field, so two records sharing a consumptionId but differing in
	 * state or value are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other !is Consumption)
			return false
		return consumptionId == other.consumptionId && accountId == other.accountId && value == other.value && extendedFrom == other.extendedFrom && reason == other.reason &&
			created == other.created && state == other.state
	}

	/**
	 * Mixes the same seven fields as equals with multiplier 31, counting a null extendedFrom or
	 * reason as 0, so equal objects hash alike.
	 */
	override fun hashCode(): Int =
		((((((consumptionId.hashCode() * 31 + accountId.hashCode()) * 31 + value.hashCode()) * 31 + (extendedFrom?.hashCode() ?: 0)) * 31 + (reason?.hashCode() ?: 0)) * 31 + created.hashCode()) * 31 + state.hashCode())
}
