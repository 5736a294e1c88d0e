/*
 * Calls each ad job once, in the order a Unity game would, with listeners that print every answer
 * so the whole flow can be read in the console. The AdView sits inside a UnityPlayer that is the
 * activity's content, as in a game. The main looper is idled after each load and show, because the
 * stub SDK answers only by posting there.
 */
package com.unity3d.player.ads

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.AdView
import com.unity3d.player.UnityPlayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Plays the part of Unity's player and scripts: calls each ad job and prints what comes back.
 * Started by `mvn -B -q test -Dtest=UnityHostExample`; plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class UnityHostExample {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Sends Android log lines to standard output, so the jobs' own logs appear between the
        // Unity lines.
        ShadowLog.stream = System.out
        val unityPlayer = UnityPlayer(activity)
        val adView = AdView(activity)
        unityPlayer.addView(adView)
        activity.setContentView(unityPlayer)
        val looper = shadowOf(Looper.getMainLooper())
        val listener = object : AdsAdmobListener {
            override fun onAdsAdmobShowed(typeAds: Int, isShow: Boolean) =
                println("Unity: onAdsAdmobShowed($typeAds, $isShow)")
        }
        val rewardListener = object : RewardAdsAdmobListener {
            override fun onRewardAdsAdmobShowed(typeReward: Int, isShow: Boolean) =
                println("Unity: onRewardAdsAdmobShowed($typeReward, $isShow)")

            override fun onAdsAdmobRewarded(typeReward: Int, isRewarded: Boolean) =
                println("Unity: onAdsAdmobRewarded($typeReward, $isRewarded)")
        }

        val banner = BannerAdmob(adView, unityPlayer)
        banner.loadBannerAds()
        looper.idle()
        banner.showHideBanner(true)
        banner.showHideBanner(false)
        // The refresh comes right after the load, so it is expected to skip reloading, as
        // BannerAdmobTest checks.
        banner.refreshBanner()
        looper.idle()

        val interstitial = InterstitialAdmob.getInstances()
        interstitial.loadInterstitialAd(activity, "interstitial-unit")
        looper.idle()
        println("Unity: interstitial isLoaded() = ${interstitial.isLoaded()}")
        // The close of this show starts loading the next interstitial, and the idle that follows
        // completes that load.
        interstitial.showInterstitialAd(activity, 1, listener)
        looper.idle()

        val openApp = OpenAppAdmob.getInstances()
        openApp.loadOpenAppAd(activity, "app-open-unit")
        looper.idle()
        openApp.showAdIfAvailable(activity, listener)
        looper.idle()

        val rewarded = RewardedAdmobManager.getInstances()
        rewarded.loadRewardedAd(activity, "rewarded-unit")
        looper.idle()
        // Type 2 should come back in both the show answer and the reward answer.
        rewarded.showRewardedAd(activity, 2, rewardListener)
        looper.idle()
    }
}
