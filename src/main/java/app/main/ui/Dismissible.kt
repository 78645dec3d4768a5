/*
 * Callback contract for something that is told it was dismissed.
 */
package app.main.ui

public interface Dismissible {
    public fun onDismiss()
}
