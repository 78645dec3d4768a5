package connectivity

/**
 * A screen that reacts to the device going on or off line (the main screen: its no-internet
 * dialog). Called through app.main.ui.InternetStateConsumer.
 */
interface InternetStateListener {
    fun onVisibilityChanged(available: Boolean)
}
