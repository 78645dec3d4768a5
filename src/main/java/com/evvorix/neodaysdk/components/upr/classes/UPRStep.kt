package com.evvorix.neodaysdk.components.upr.classes

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.upr.classes.converter.UPRStepConverter

/**
 * This class is a UPRStep from UPR.
 * @constructor Creates a new UPRStep from the given parameters
 */
@JsonAdapter(UPRStepConverter::class)
data class UPRStep (
        /** the id of the prStep */
        val id: String,

        /** the name of the prStep */
        val name: String,

        /** the fields in the step */
        val fields: List<UPRField>,

        /** the settings of the step */
        val settings: List<UPRStepSetting>
) {
    /** the title of the step, the value of the setting whose field is named "title" */
    val title: String?
        get() {
            try {
                // A step without a "title" setting makes find return null and the !! throw; the
                // catch turns that into the null result below.
                return settings.find { it.field?.name == "title" }!!.value
            }
            catch (exception : Exception) {

            }

            return null
        }

    /** the subtitle of the step, the value of the setting whose field is named "subtitle" */
    val subtitle: String?
        get() {
            try {
                // Same lookup as title: a missing "subtitle" setting throws at !! and falls
                // through to return null.
                return settings.find { it.field?.name == "subtitle" }!!.value
            }
            catch (exception : Exception) {

            }

            return null
        }
}
