package com.evvorix.neodaysdk.features.navigation.model

import com.google.gson.annotations.SerializedName

/**
 * The network layer needs a class to be deserialized for each model but in reality from the JSON response
 * there is only an object inside the key 'appStyle'
 *
 * @param appNavigation Describes the object that represents the Bottom Navigation.
 */
internal data class NavigationModelResponse(
	@SerializedName("appStyle") private val appNavigation: AppNavigation
)
