package com.brilabex.driving.licensing.license_file

import java.util.Date

/**
 * Single content data class optionally define content and its validity.
 */
internal data class Content(val type: String?, val validity: Date?)
