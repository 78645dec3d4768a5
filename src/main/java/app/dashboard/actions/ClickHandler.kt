package app.dashboard.actions

/** A card's action, run when its action view is tapped (BadgeDelegate, BadgeClickAction). */
typealias ClickHandler = () -> Unit
