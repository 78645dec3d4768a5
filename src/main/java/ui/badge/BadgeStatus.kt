package ui.badge

/** A badge's state as the badge screens tell it apart (EmptyBadgeStatus, UnknownBadgeStatus). */
internal sealed class BadgeStatus
