package com.adyen.checkout.instant;

public final class BuildConfig {
}
