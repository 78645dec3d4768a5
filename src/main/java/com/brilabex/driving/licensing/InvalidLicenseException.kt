/*
 * Signals a rejected license: unreadable asset, bad format, signature or payload.
 */
package com.brilabex.driving.licensing

internal class InvalidLicenseException(message: String) : Exception(message)
