// Stand-in for the Google Mobile Ads SDK's rewarded ad; see FullScreenAd. The user watches it
// through, so the reward is handed over just before the ad closes.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardItem

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

class RewardedAd private constructor() : FullScreenAd() {
    /**
     * Always grants the reward, while the SDK grants it only once the user earns it.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        present(activity) { listener.onUserEarnedReward(RewardItem()) }

    companion object {
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: RewardedAdLoadCallback) =
            answerLoad(adUnitId, callback) { RewardedAd() }
    }
}
