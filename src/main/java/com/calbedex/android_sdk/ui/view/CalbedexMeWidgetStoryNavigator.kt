/*
 * Declares an interface with no members, so it only serves as a type.
 */
package com.calbedex.android_sdk.ui.view

interface CalbedexMeWidgetStoryNavigator
