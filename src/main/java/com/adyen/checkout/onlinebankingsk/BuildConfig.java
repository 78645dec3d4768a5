package com.adyen.checkout.onlinebankingsk;

public final class BuildConfig {
}
