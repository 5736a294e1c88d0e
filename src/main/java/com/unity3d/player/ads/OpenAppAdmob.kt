/*
 * Manages one shared portrait app-open ad: loads it, shows it while it is fresh, and reloads after
 * dismissal. An ad counts as available only while it is non-null and loadTime is less than four
 * hours old, and loads are skipped while one is in flight or a fresh ad is held. showAdIfAvailable
 * reports each outcome to the given listener with type 0, except when an ad is already showing,
 * where it returns with no callback. Dismissal clears the ad and starts the next load with the
 * last stored unit id.
 */
package com.unity3d.player.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class OpenAppAdmob {
    private val TAG = "OpenAppAdmob"
    companion object{
        var instance: OpenAppAdmob? = null

        @JvmStatic
        fun getInstances(): OpenAppAdmob {
            if (instance == null) {
                instance = OpenAppAdmob()
            }
            return instance!!
        }
    }
    private var adUnitId = ""
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    var isShowing = false
    private var listener:AdsAdmobListener?=null

    var timeLoaded = 0L
    /** Request an ad. */
    fun loadOpenAppAd(context: Context, adUnitId: String) {
        // An expired ad does not count as available, so this check lets a load replace it.
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        this.adUnitId = adUnitId
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        isLoadingAd = true

        val request = AdRequest.Builder().build()
        AppOpenAd.load(context, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d(TAG, "Ad was loaded.")
                    // loadTime, not timeLoaded, is the value that the four-hour freshness check
                    // reads.
                    loadTime = Date().time
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, loadAdError.message)
                    isLoadingAd = false
                }
            })
    }


    /** Shows the ad if one isn't already showing. */
    fun showAdIfAvailable(activity: Activity, admobListener: AdsAdmobListener) {
        // Returns without calling the listener, so a caller waiting on a callback gets none in
        // this case.
        if (isShowing) {
            Log.d(TAG, "The app open ad is already showing.")
            return
        }
        if (!isAdAvailable()) {
            Log.d(TAG, "The app open ad is not ready yet.")
            // A missing or expired ad reports failure at once and starts a load, using the unit id
            // from the last accepted load call.
            admobListener.onAdsAdmobShowed(0,false)
            loadOpenAppAd(activity,adUnitId)
            return
        }
        appOpenAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    appOpenAd = null
                    isShowing = false
                    admobListener.onAdsAdmobShowed(0,true)
                    loadOpenAppAd(activity,adUnitId)
                }

                /**
                 * Called when fullscreen content failed to show.
                 *
                 * @param adError the error that caused the failure to show the ad's fullscreen
                 * content.
                 */
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, adError.message)
                    isShowing = false
                    admobListener.onAdsAdmobShowed(0,false)

                }

                /**
                 * Called when fullscreen content is shown.
                 */
                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")

                }
            }
        // Set before show so that a second call made during presentation returns early.
        isShowing = true

            appOpenAd?.show(activity)

    }

    private var loadTime: Long = 0

    /** Check if ad was loaded less than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: for an ad loaded at T, a check at T+3h gives 10800000 < 14400000 and the ad is
        // available, while at exactly T+4h the difference equals 14400000 and the ad is expired.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }
}
