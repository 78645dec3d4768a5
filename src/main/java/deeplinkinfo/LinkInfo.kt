package deeplinkinfo

/**
 * A deep link's address.
 */
class LinkInfo(@JvmField val url: String?)
