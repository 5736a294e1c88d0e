package com.unity3d.player.ads

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdmobTest {
    private val shown = mutableListOf<Pair<Int, Boolean>>()
    private val listener = object : AdsAdmobListener {
        override fun onAdsAdmobShowed(typeAds: Int, isShow: Boolean) {
            shown.add(typeAds to isShow)
        }
    }
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        InterstitialAdmob.instance = null
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadedAdIsShownAndClosed() {
        val ads = InterstitialAdmob.getInstances()
        ads.loadInterstitialAd(activity, "interstitial-unit")
        idle()
        assertTrue(ads.isLoaded())

        ads.showInterstitialAd(activity, 7, listener)
        idle()
        assertEquals(listOf(7 to true), shown)
    }
}
