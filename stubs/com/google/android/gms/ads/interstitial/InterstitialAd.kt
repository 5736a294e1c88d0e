// Stand-in for the Google Mobile Ads SDK's interstitial ad; see FullScreenAd.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

class InterstitialAd private constructor() : FullScreenAd() {
    fun show(activity: Activity) = present(activity)

    companion object {
        // The context and request are unused here, while the SDK fetches the ad with them.
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: InterstitialAdLoadCallback) =
            answerLoad(adUnitId, callback) { InterstitialAd() }
    }
}
