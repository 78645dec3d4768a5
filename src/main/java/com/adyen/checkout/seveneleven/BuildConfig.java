package com.adyen.checkout.seveneleven;

public final class BuildConfig {
}
