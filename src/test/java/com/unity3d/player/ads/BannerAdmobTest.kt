/*
 * Checks the banner job against the stub AdView and counts loads by the onAdLoaded lines that
 * BannerAdmob logs.
 */
package com.unity3d.player.ads

import android.view.View
import com.google.android.gms.ads.AdView
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Test

class BannerAdmobTest : AdsTest() {
    private fun banner(): BannerAdmob {
        val unityPlayer = UnityPlayer(activity)
        val adView = AdView(activity)
        unityPlayer.addView(adView)
        return BannerAdmob(adView, unityPlayer)
    }

    private fun loads() = logged("BannerAdmob", "onAdLoaded")

    @Test
    fun loadsOneAtATimeRefreshesAfter30sAndShowsOrHides() {
        val banner = banner()
        banner.loadBannerAds()
        // A second load before the first one answers must start nothing, so only one onAdLoaded is
        // logged.
        banner.loadBannerAds()
        idle()
        assertEquals(1, loads())
        // A refresh right after a load is expected to do nothing, because 30 seconds have not
        // passed.
        banner.refreshBanner()
        idle()
        assertEquals(1, loads())

        // A new banner has no recent load, so its refresh loads; the log count spans both banners.
        banner().refreshBanner()
        idle()
        assertEquals(2, loads())

        banner.showHideBanner(true)
        assertEquals(View.VISIBLE, banner.adView.visibility)
        banner.showHideBanner(false)
        assertEquals(View.GONE, banner.adView.visibility)
    }
}
