/*
 * Describes one form field with its data field and settings, and builds its validators anew on
 * every read. The settings are walked in order, each property name is looked up in a shared
 * ValidatorRegistry map, and every match is collected.
 */
package com.evvorix.neodaysdk.components.upr.classes

import validation.OptionDetailsMapper
import validation.Validator
import validation.ValidatorRegistry
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.components.upr.classes.converter.UPRFieldConverter

@JsonAdapter(UPRFieldConverter::class)
data class UPRField(
    val id: String,
    @SerializedName(value = "display_name") val displayName: String,
    @SerializedName(value = "data_field") val dataField: UPRDataField,
    @SerializedName(value = "data_field_settings") val settings: List<UPRFieldSetting>,
) {
    val validators: List<Validator>
        get() {
            // Sets up the registry on first use. The map is replaced only while no instance
            // exists, so validators registered later stay in place on later reads.
            if (ValidatorRegistry.instance == null) {
                ValidatorRegistry.instance = ValidatorRegistry()
                ValidatorRegistry.validators = HashMap()
            }
            val list = mutableListOf<Validator>()
            settings.forEach {
                val validatorType = it.property.name
                // A name with no registered validator gives null and is skipped below.
                var validator = ValidatorRegistry.validators[validatorType]
                // this kind of validator only applies when its setting is switched on ("1")
                if ((validator is OptionDetailsMapper) && it.value != "1")  {
                    validator = null
                }
                if (validator != null) {
                    list.add(validator)
                }
            }
            return list
        }


}
