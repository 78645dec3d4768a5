/*
 * Declares an empty class with no members or behaviour.
 */
package com.calbedex.android_sdk.ui.view

class InAppBrowser
