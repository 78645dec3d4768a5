/*
 * Empty class serving as the type of DefaultConfiguration's font fields.
 */
package com.calbedex.android_sdk.ui.theme

class CustomFont
