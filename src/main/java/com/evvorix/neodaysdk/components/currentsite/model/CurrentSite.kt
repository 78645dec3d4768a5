/*
 * Holds the current site's configuration: its identity, its default and supported locales, style,
 * navigation, user settings, links and app views. Gson builds it through CurrentSiteConverter. It
 * also picks the locale that the SDK should use for this site.
 */
package com.evvorix.neodaysdk.components.currentsite.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.evvorix.neodaysdk.classes.NeoDayLocale
import com.evvorix.neodaysdk.classes.NeoDaySDKConfig
import com.evvorix.neodaysdk.components.currentsite.network.converters.CurrentSiteConverter
import com.evvorix.neodaysdk.components.sitestyle.SiteStyle
import com.evvorix.neodaysdk.components.usersettings.model.UserSettingsResponse
import com.evvorix.neodaysdk.features.appviews.model.AppView
import com.evvorix.neodaysdk.features.navigation.model.NavigationModelResponse

@JsonAdapter(CurrentSiteConverter::class)
data class CurrentSite(
    val id: String,
    val name: String,
    @SerializedName("default_locale")
    val defaultLocale: NeoDayLocale,
    val siteStyle: SiteStyle,
    val navigation: NavigationModelResponse?,
    val userPanelId: String?,
    @SerializedName("user_settings")
    val userSettings: UserSettingsResponse?,
    val locales: List<@JvmSuppressWildcards NeoDayLocale>,
    val savingStackId: String?,
    val courseId: String?,
    val privacyPolicyUrl: String?,
    val termsUrl: String?,
    val clientWebUrl: String,
    val appViews: List<@JvmSuppressWildcards AppView>,
) {
    /**
     * Reads NeoDaySDKConfig.currentLocale on each call and matches it by equality. If the locale
     * is not in locales, or locales is empty, it returns defaultLocale. For example, fr against
     * [en, nl] gives the default.
     */
    fun getAvailableLocale(): NeoDayLocale {
        val locale = NeoDaySDKConfig.currentLocale
        return locales.firstOrNull { it == locale } ?: defaultLocale
    }
}
