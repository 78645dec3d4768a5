/*
 * Carries no message or cause; only its type carries meaning.
 */
package com.calbedex.android_sdk.repository.exceptions

class EmptyFlowResultException : Exception()
