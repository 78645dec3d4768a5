package deeplink

import deeplinkinfo.LinkInfo

/**
 * What the splash screen was started with: the deep link to open, if any.
 */
class SplashData(@JvmField val linkInfo: LinkInfo?)
