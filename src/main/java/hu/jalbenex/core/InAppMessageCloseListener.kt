/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package hu.jalbenex.core

interface InAppMessageCloseListener {

}
