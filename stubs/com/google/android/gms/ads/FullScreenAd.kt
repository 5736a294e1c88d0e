// Stand-in for what the Google Mobile Ads SDK's full-screen ads (interstitial, rewarded, app open)
// share: answers come later on the main thread; a blank ad unit id fails to load, any other loads a
// new ad; a shown ad is closed by the user later, unless the activity is finishing.
package com.google.android.gms.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.rewarded.RewardItem

internal fun postToMainThread(answer: () -> Unit) = Handler(Looper.getMainLooper()).post(answer)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

abstract class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    protected fun present(activity: Activity, beforeClose: () -> Unit = {}) {
        val callback = fullScreenContentCallback
        if (activity.isFinishing) {
            callback?.onAdFailedToShowFullScreenContent(AdError("The activity is finishing."))
            return
        }
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
        // Closes itself here, while the SDK closes only when the user dismisses the ad.
        postToMainThread {
            beforeClose()
            callback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        internal fun <AdT> answerLoad(adUnitId: String, callback: AdLoadCallback<AdT>, newAd: () -> AdT) {
            postToMainThread {
                if (adUnitId.isBlank()) {
                    callback.onAdFailedToLoad(LoadAdError("The ad unit id is blank."))
                } else {
                    callback.onAdLoaded(newAd())
                }
            }
        }
    }
}
