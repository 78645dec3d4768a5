package com.brilabex.driving

/**
 * These strings are the stored keys, so renaming a value leaves data saved under the old key
 * unread.
 */
private const val PREF_APP_ID = "AppId"
private const val PREF_CLIENT_ID = "ClientId"
private const val PREF_DEVICE_ID = "DeviceId"
private const val PREF_USER_ID = "UserId"
private const val PREF_COUNTRY_ISO = "CountryIso"
private const val PREF_AUTOMATIC_TRIP_DETECTION = "AutomaticTripDetection"

private const val PREF_LOGGING_LEVEL = "LoggingLevel"

private const val PREF_DEVELOPER_MODE = "DeveloperMode"

private const val PREF_USE_INTERNAL_BRILABEX_AUTH = "Driving.UseExternalBrilabexAuth"
private const val PREF_USER_TYPE = "Driving.UserType"
private const val PREF_AUTH_URL = "Driving.AuthUrl"
