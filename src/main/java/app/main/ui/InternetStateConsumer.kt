/*
 * Forwards a connectivity value to the listener; a null value throws at the non-null assertion.
 */
package app.main.ui

import connectivity.InternetStateListener

public class InternetStateConsumer(private val target: InternetStateListener) : (Boolean?) -> Unit {
  public override fun invoke(it: Boolean?) {
    val target = this.target
    target.onVisibilityChanged(it!!)
  }
}
