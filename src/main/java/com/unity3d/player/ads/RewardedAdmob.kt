/*
 * Wraps one rewarded ad per instance: loads it for an ad unit, shows it, reports the reward, and
 * reloads after dismissal. loadRewardedAd keeps at most one request in flight through isLoading
 * and stores the unit id for later reloads. showRewardedAd installs callbacks that report to the
 * listener with the caller's typeRewarded, clear the ad on dismissal and start the next load. The
 * reward callback is separate from the dismissal callback.
 */
package com.unity3d.player.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdmob(
    val index: Int,
) {
    private val TAG = "RewardedAdmob"
    private var adUnitId = ""
    var timeLoaded = 0L
    private var rewardedAd: RewardedAd? = null
    private var isLoading = false
    var isShowing:Boolean  = false


    /**
     * A call made while a request is in flight is dropped, including its adUnitId.
     */
    fun loadRewardedAd(context: Context?, adUnitId: String) {
        if (isLoading) {
            return;
        }
        this.adUnitId = adUnitId
        isLoading = true
        val adRequest = AdRequest.Builder().build()
        // The context is force-unwrapped, so a null context throws NullPointerException after
        // isLoading is already set to true.
        RewardedAd.load(context!!, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(loadedAd: RewardedAd) {
                isLoading = false
                timeLoaded = System.currentTimeMillis()
                rewardedAd = loadedAd
                Log.d(TAG, "Ad was loaded.")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                Log.e(TAG, "onAdFailedToLoad ${loadAdError.message}")
            }
        })
    }

    private var listener:RewardAdsAdmobListener?=null
    /**
     * The listener is replaced on every call, so only the most recent caller gets the callbacks.
     */
    fun showRewardedAd(activity: Activity?,typeRewarded:Int,rewardAdsAdmobListener: RewardAdsAdmobListener) {
        listener = rewardAdsAdmobListener
        if (rewardedAd != null) {
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    Log.d(TAG, "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    // A shown rewarded ad is discarded here, so isLoaded stays false until the
                    // reload below finishes.
                    rewardedAd = null
                    isShowing = false
                    listener?.onRewardAdsAdmobShowed(typeRewarded,true)
                    loadRewardedAd(activity, adUnitId)
                }

                // The ad is kept and no reload starts, so the next call retries the same ad.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    isShowing = false
                    listener?.onRewardAdsAdmobShowed(typeRewarded,false)
                }

                override fun onAdImpression() {
                    Log.d(TAG, "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }
            Log.d(TAG, "showRewardedAd")
            isShowing = true
                // The lambda runs only when the user earns the reward, so a user who closes early
                // gets the dismissal callback but no onAdsAdmobRewarded call.
                rewardedAd!!.show(activity!!) {
                    Log.d(TAG, "The user earned the reward.")
                    listener?.onAdsAdmobRewarded(typeRewarded,true)
                }

        } else {
            // Reports failure immediately and starts a load with the last stored unit id.
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
            isShowing = false
            listener?.onRewardAdsAdmobShowed(typeRewarded,false)
            loadRewardedAd(activity, adUnitId)

        }
    }
    /**
     * True only after a successful load that has not yet been dismissed.
     */
    fun isLoaded():Boolean{
        return !isLoading && rewardedAd != null
    }


}
