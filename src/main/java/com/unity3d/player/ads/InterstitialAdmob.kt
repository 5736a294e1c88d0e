/*
 * Keeps one shared interstitial ad: loads it for an ad unit, shows it, and loads the next one
 * after it is dismissed. loadInterstitialAd stores the unit id and, through the isLoading flag,
 * keeps at most one request in flight; a successful load stores the ad and timeLoaded.
 * showInterstitialAd installs callbacks that report the outcome to the listener with the caller's
 * typeAds, clear the ad on dismissal and start the next load, so each show needs a completed load
 * first. isShowing stays true from the show call until dismissal or a show failure.
 */
package com.unity3d.player.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdmob {

    private val TAG = "InterstitialAdmob"
    private var adUnitId = ""
    var timeLoaded = 0L
    /**
     * Lazily creates the shared instance on the first call; later calls return that same object.
     */
    companion object{
        var instance: InterstitialAdmob? = null

        @JvmStatic
        fun getInstances(): InterstitialAdmob {
            if (instance == null) {
                instance = InterstitialAdmob()
            }
            return instance!!
        }
    }
    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false
    var isShowing:Boolean  = false


    /**
     * A call made while a request is in flight is dropped, including its adUnitId, so the unit id
     * used for reloads comes from the last accepted call.
     */
    fun loadInterstitialAd(context: Context?, adUnitId: String) {
        if (isLoading) {
            return
        }
        this.adUnitId = adUnitId
        isLoading = true
        val adRequest = AdRequest.Builder().build()
        // The context is force-unwrapped, so a null context throws NullPointerException after
        // isLoading is already set to true.
        InterstitialAd.load(context!!, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(loadedAd: InterstitialAd) {
                isLoading = false
                timeLoaded = System.currentTimeMillis()
                interstitialAd = loadedAd
                Log.d(TAG, "Ad was loaded.")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                Log.e(TAG, "onAdFailedToLoad ${loadAdError.message}")
            }
        })
    }

    private var listener:AdsAdmobListener?=null
    /**
     * The listener is replaced on every call, so only the most recent caller gets the outcome
     * callbacks.
     */
    fun showInterstitialAd(activity: Activity?,typeAds:Int,admobListener: AdsAdmobListener) {
        listener = admobListener
        if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    Log.d(TAG, "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    // A shown interstitial is discarded here, which makes isLoaded false until the
                    // reload below finishes.
                    interstitialAd = null
                    isShowing = false
                    listener?.onAdsAdmobShowed(typeAds,true)
                    loadInterstitialAd(activity,adUnitId = adUnitId)
                }

                // The ad is not cleared on a show failure and no reload starts, so the next call
                // tries the same ad again.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    isShowing = false
                    listener?.onAdsAdmobShowed(typeAds,false)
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

                // The activity is force-unwrapped and must be non-null here.
                interstitialAd!!.show(activity!!)

        } else {
            // Reports failure immediately and starts a load so that a later call can succeed.
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
            isShowing = false
            listener?.onAdsAdmobShowed(typeAds,false)
            loadInterstitialAd(activity,adUnitId = adUnitId)

        }
    }
    /**
     * True only once a load has finished successfully and the ad has not yet been dismissed.
     */
    fun isLoaded():Boolean{
        return !isLoading && interstitialAd != null
    }
}
