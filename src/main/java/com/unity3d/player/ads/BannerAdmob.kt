/*
 * Loads a banner into the given AdView, shows or hides it, and reloads it no more than once per 30
 * seconds after a successful load. loadBannerAds installs a fresh listener and requests an ad, and
 * isLoading blocks overlapping requests until that load succeeds or fails. refreshBanner compares
 * the current time with loadTime, which only a successful load sets, so before the first success,
 * or after a failure, it reloads on every call.
 */
package com.unity3d.player.ads

import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.unity3d.player.UnityPlayer
import kotlin.math.abs

class BannerAdmob(
    val adView: AdView,
    val unityPlayer: UnityPlayer,
) {
    private var isLoading = false
    private var loadTime = 0L


    fun loadBannerAds() {
        if (isLoading){
            return
        }
        isLoading = true
        val adRequest = AdRequest.Builder().build()
        adView.adListener = object : AdListener() {
            override fun onAdImpression() {

            }

            override fun onAdClosed() {

            }

            override fun onAdOpened() {
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                Log.e("BannerAdmob", "onAdFailedToLoad ${loadAdError.message}")
            }

            override fun onAdClicked() {
            }

            override fun onAdLoaded() {
                isLoading = false
                Log.e("BannerAdmob", "onAdLoaded ")
                loadTime = System.currentTimeMillis()
            }
        }

        adView.loadAd(adRequest)
    }

    fun showHideBanner(enableShow: Boolean) {
        Log.e("BannerAdmob", "showHideBanner $enableShow")

        if (enableShow) {
            adView.visibility = View.VISIBLE
        } else {
            adView.visibility = View.GONE
        }
    }
    fun refreshBanner(){
        // Example: with a load at 100000 ms, a call at 125000 ms skips (25000 < 30000) and a call
        // at 130000 ms reloads.
        if (abs(System.currentTimeMillis() - loadTime)>=30*1000L){
            loadBannerAds()
        }
    }

}
