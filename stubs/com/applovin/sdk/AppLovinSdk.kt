// Stand-in for AppLovin's SDK, whose ad service can't be had here: only what the app calls.
package com.applovin.sdk

import android.content.Context

object AppLovinSdk {

    /** Ads load only once the SDK is initialized, as with the real SDK. */
    internal var initialized = false

    @JvmStatic
    fun initializeSdk(context: Context) {
        initialized = true
    }
}
