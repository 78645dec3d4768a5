package com.adyen.checkout.upi;

public final class BuildConfig {
}
