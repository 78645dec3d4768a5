package com.calbedex.android_sdk.db.converter

/**
 * Empty class with a no-argument constructor and no conversion methods.
 */
class TitleAlignConverter
