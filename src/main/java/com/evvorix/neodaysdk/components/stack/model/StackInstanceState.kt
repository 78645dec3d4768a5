package com.evvorix.neodaysdk.components.stack.model

/** State of a stack instance, by the "state" string the server sends. */
enum class StackInstanceState(val rawValue: String) {
    ACTIVE("active"),
    CLAIMABLE("claimable"),
    CLAIMED("claimed"),
    DELETED("deleted");

    companion object {
        /** The state named by [state], or null for one this SDK doesn't know. */
        operator fun invoke(state: String): StackInstanceState? =
            values().firstOrNull { it.rawValue.equals(state, ignoreCase = true) }
    }
}
