package hu.jalbenex.core.controller.main

/** The main screen's console button, shown or hidden from the dashboard's debug menu ("Toggle console button"). */
interface ConsoleToggleHandler {
    /** Shows the console button if it was hidden, else hides it. */
    fun onDismiss()
}
