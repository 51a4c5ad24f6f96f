// Stand-in for AppLovin's SDK, whose ad service can't be had here: only what the app calls.
package com.applovin.mediation

interface MaxAd

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
}
