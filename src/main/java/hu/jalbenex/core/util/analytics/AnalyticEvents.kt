/*
 * An empty singleton object in the analytics package, with no members.
 */
package hu.jalbenex.core.util.analytics

object AnalyticEvents
