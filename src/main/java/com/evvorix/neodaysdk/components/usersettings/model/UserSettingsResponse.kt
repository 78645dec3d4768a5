/*
 * An empty class with no state, using default identity equality.
 */
package com.evvorix.neodaysdk.components.usersettings.model

class UserSettingsResponse
