/*
 * Groups two empty nested objects under a Constants holder class.
 */
package com.calbedex.android_sdk.constants

class Constants {

    object Pagination

    object AdditionalProps
}
