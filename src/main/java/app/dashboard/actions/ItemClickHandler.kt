package app.dashboard.actions

/** A home-feed card's tap, with the item the card shows. */
typealias ItemClickHandler = (Any) -> Unit
