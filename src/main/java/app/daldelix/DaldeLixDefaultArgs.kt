package app.daldelix

/**
 * A single shared DaldeLixArgs instance with no fields of its own.
 */
object DaldeLixDefaultArgs : DaldeLixArgs()
