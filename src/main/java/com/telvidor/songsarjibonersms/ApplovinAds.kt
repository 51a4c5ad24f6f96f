package com.telvidor.songsarjibonersms

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.ads.MaxInterstitialAd

/** Loads AppLovin interstitials for the activity that it is built with. */
class ApplovinAds(private val activity: Activity) {

    /** Asks for an interstitial; once it has loaded, shows it when action is "show". */
    fun load_Applovin_Interstitial(action: String) {
        val interstitialAd = MaxInterstitialAd("interstitial", activity)
        interstitialAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                if (action == "show") interstitialAd.showAd()
            }
        })
        interstitialAd.loadAd()
    }
}
