package com.calbedex.android_sdk.db.relation

/**
 * Same type as CalbedexMeAd, not a wrapper; both names are interchangeable.
 */
internal typealias CalbedexMeAdWithConfig = CalbedexMeAd
