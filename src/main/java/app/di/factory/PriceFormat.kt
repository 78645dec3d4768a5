package app.di.factory

import android.content.Context
import java.text.NumberFormat
import java.util.Currency

/** A price in the currency's main unit, written as the app's locale writes money (e.g. "€14.90"). */
fun formatPrice(price: Double, currency: String, context: Context): String =
    NumberFormat.getCurrencyInstance(context.resources.configuration.locales[0]).apply {
        this.currency = Currency.getInstance(currency)
    }.format(price)
