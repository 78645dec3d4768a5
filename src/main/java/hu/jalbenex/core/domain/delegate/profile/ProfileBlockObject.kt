package hu.jalbenex.core.domain.delegate.profile

/** What the profile menu's list holds: one row each. */
interface ProfileBlockObject
