package com.calbedex.android_sdk.extensions
