package com.adyen.checkout.onlinebankingcore;

public final class BuildConfig {
}
