/*
 * Declares a file-private name for the preferences file, equal to the literal that AuthStorageImpl
 * passes.
 */
@file:JvmName("BrilabexAuthKt")

package com.brilabex.driving.core.auth

private const val AUTH_PREFS_FILE_NAME = "auth_prefs"
