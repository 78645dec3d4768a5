/*
 * Builds an implementation of a given service interface from its class.
 */
package com.evvorix.neodaysdk.components.networking.provider

interface EndpointProvider {
    fun <T> create(service: Class<T>): T
}
