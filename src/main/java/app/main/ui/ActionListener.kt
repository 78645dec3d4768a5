/*
 * Callback contract for screens that react to a refresh request.
 */
package app.main.ui

public interface ActionListener {
  public fun onRefresh()
}
