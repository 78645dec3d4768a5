package app.daldelix

/** The pre-filter's arguments; [DaldeLixDefaultArgs] is the one instance that carries none. */
open class DaldeLixArgs
