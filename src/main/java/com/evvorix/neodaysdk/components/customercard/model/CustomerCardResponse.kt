/*
 * Wraps the list of customer cards, parsed through the Gson converter named in its annotation.
 */
package com.evvorix.neodaysdk.components.customercard.model

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.customercard.model.converter.CustomerCardResponseConverter

@JsonAdapter(CustomerCardResponseConverter::class)
class CustomerCardResponse(
    val cards: ArrayList<CustomerCard>,
)
