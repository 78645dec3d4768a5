/*
 * An exception that carries only a message, with no cause.
 */
package com.brilabex.driving.core.exception

class DrivingException(message: String) : Exception(message)
