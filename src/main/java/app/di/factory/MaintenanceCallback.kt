/*
 * Declares an empty interface that adds no methods or state to its implementers.
 */
package app.di.factory

interface MaintenanceCallback
