package com.evvorix.neodaysdk.features.featureflags
