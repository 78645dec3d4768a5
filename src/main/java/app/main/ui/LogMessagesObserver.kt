/*
 * Observer that writes each new log text into the activity's log view.
 */
package app.main.ui

import hu.jalbenex.core.controller.main.MainActivity

public class LogMessagesObserver(public val activity: MainActivity) : (String) -> Unit {
  public operator override fun invoke(logMessages: String) {
    this.activity.vb.logView.text = logMessages
  }
}
