package app.di.factory

import com.squareup.moshi.Moshi

/** The app's JSON parser; the adapters made of it are made on first use (DashboardBannerAction, kind 1). */
class SerializationModule(@JvmField val jsonParser: Moshi)
