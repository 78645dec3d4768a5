/*
 * Holds one shared EndpointProvider; assign it before provideEndpointProvider runs, or the
 * lateinit read throws.
 */
package com.evvorix.neodaysdk.components.networking.di

import com.evvorix.neodaysdk.components.networking.provider.EndpointProvider

object NetworkingModule {

    lateinit var endpointProvider: EndpointProvider

    @JvmStatic
    fun provideEndpointProvider(): EndpointProvider = endpointProvider
}
