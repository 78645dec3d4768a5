package hu.jalbenex.core.ui.pap.pin

/**
 * A singleton state, since saving carries no data.
 */
object SavingPin : PinInputViewState()
