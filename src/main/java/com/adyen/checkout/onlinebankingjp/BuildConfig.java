package com.adyen.checkout.onlinebankingjp;

public final class BuildConfig {
}
