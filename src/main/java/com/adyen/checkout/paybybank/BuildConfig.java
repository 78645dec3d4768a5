package com.adyen.checkout.paybybank;

public final class BuildConfig {
}
