package com.evvorix.neodaysdk.features.navigation.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.features.navigation.ui.NavigationItemIcon
import com.evvorix.neodaysdk.features.navigation.ui.NavigationURLIcon

import java.lang.reflect.Type

/**
 * A deserializer for the icon inside [NavigationHeroMenuItem] and [NavigationMenuItem]. It deserializes
 * the string as the URL of the icon.
 */
private class URLStringIconAdapter : JsonDeserializer<NavigationItemIcon> {
	@Override
	override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): NavigationItemIcon {
		// Only the string form is read, so every icon from this adapter is a URL icon, never a
		// drawable.
		return NavigationURLIcon(json.asString)
	}
}
