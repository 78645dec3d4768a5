package com.adyen.checkout.econtext;

public final class BuildConfig {
}
