/*
 * Holds the fields of a consumed-by input, parsed from JSON through ConsumedByInputDataConverter;
 * visualizationType derives a display mode from its two titles.
 */
package com.evvorix.neodaysdk.components.stack.model

import stackmodel.VisualizationType

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.stack.converters.ConsumedByInputDataConverter

@JsonAdapter(
    ConsumedByInputDataConverter::class
)
data class ConsumedByInputData(
    var title: String?,
    @SerializedName("value_per_run")
    var valuePerRun: Int = 0,
    @SerializedName("max_runs")
    var maxRuns: Int = 0,
    @SerializedName("consumed_by")
    var consumedBy: String? = null,
    @SerializedName("stack_id")
    var stackId: String? = null,
    @SerializedName("block_id")
    var blockId: String? = null,
    @SerializedName("title_of_value")
    var titleOfValue: String? = null,
    @SerializedName("button_text")
    var buttonText: String? = null
) {
    companion object

    /**
     * Recomputed on each read: SIMPLE only when title and titleOfValue are both null or blank
     * (title " " with titleOfValue null gives SIMPLE); any non-blank one gives ADVANCED.
     */
    val visualizationType: VisualizationType get()=
        if (title.isNullOrBlank() && titleOfValue.isNullOrBlank())
            VisualizationType.SIMPLE
        else
            VisualizationType.ADVANCED
}
