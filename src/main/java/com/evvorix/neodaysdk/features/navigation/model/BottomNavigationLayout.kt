package com.evvorix.neodaysdk.features.navigation.model

import com.google.gson.annotations.SerializedName

/** How the SDK's bottom navigation is laid out: plain items, or items around a hero item. */
enum class BottomNavigationLayout {
    @SerializedName("default") DEFAULT,
    @SerializedName("hero") HERO,
}
