package com.brilabex.driving.licensing.license_file

/**
 * License structure to verify internally.
 */
internal data class License(val clientId: String, val bundleId: String, val content: List<Content>)
