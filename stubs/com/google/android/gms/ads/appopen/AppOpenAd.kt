// Stand-in for the Google Mobile Ads SDK's app open ad; see FullScreenAd.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd

class AppOpenAd private constructor() : FullScreenAd() {
    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    fun show(activity: Activity) = present(activity)

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        /**
         * Ignores the context and request, which the SDK uses to fetch the ad.
         */
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) =
            answerLoad(adUnitId, callback) { AppOpenAd() }
    }
}
