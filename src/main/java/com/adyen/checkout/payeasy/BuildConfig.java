package com.adyen.checkout.payeasy;

public final class BuildConfig {
}
