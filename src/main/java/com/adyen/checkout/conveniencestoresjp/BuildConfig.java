package com.adyen.checkout.conveniencestoresjp;

public final class BuildConfig {
}
