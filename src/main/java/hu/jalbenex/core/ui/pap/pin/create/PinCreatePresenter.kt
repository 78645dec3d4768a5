package hu.jalbenex.core.ui.pap.pin.create

/**
 * This class has no members, and its constructor takes no arguments.
 */
class PinCreatePresenter
constructor()
