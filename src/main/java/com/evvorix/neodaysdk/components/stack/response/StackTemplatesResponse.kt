/*
 * Holds the stack templates listed in a reply. Gson reads it through
 * StackTemplatesResponseConverter instead of reflecting on its fields.
 */
package com.evvorix.neodaysdk.components.stack.response

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.stack.converters.StackTemplatesResponseConverter
import com.evvorix.neodaysdk.components.stack.model.StackTemplate

import java.util.ArrayList

@JsonAdapter(StackTemplatesResponseConverter::class)
class StackTemplatesResponse(val result: ArrayList<StackTemplate>)
