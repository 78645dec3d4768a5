package hu.jalbenex.core.ui.ratemyshopping

import hu.jalbenex.core.di.base.UIEvent

/**
 * Sent to the Screen because metadata loading failed with an error.
 */
object MetadataLoadError : UIEvent
