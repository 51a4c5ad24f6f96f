// Stand-in for AppLovin's SDK, whose ad service can't be had here: only what the app calls.
package com.applovin.mediation.ads

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.sdk.AppLovinSdk

class MaxInterstitialAd(adUnitId: String, private val activity: Activity) {

    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    /** Loads nothing before AppLovinSdk.initializeSdk; after it, tells the listener on the main thread. */
    fun loadAd() {
        if (AppLovinSdk.initialized) Handler(Looper.getMainLooper()).post { listener?.onAdLoaded(object : MaxAd {}) }
    }

    /** The placeholder interstitial: a closable dialog holding a yellow panel with the word "Ad". */
    fun showAd() {
        val ad = TextView(activity)
        ad.text = "Ad"
        ad.textSize = 64f
        ad.gravity = Gravity.CENTER
        ad.minHeight = 600
        ad.setTextColor(Color.BLACK)
        ad.setBackgroundColor(Color.YELLOW)
        AlertDialog.Builder(activity).setView(ad).setPositiveButton("Close", null).show()
    }
}
