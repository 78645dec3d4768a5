package com.adyen.checkout.onlinebankingcz;

public final class BuildConfig {
}
