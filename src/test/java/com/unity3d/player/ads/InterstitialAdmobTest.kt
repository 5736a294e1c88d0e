/*
 * Checks the interstitial singleton through load, show and close on the stub SDK. There a blank
 * unit id fails to load and a finishing activity refuses to show.
 */
package com.unity3d.player.ads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InterstitialAdmobTest : AdsTest() {
    @Test
    fun loadedAdIsShownAndClosed() {
        val ads = InterstitialAdmob.getInstances()
        ads.loadInterstitialAd(activity, "interstitial-unit")
        idle()
        assertTrue(ads.isLoaded())

        // One idle both shows and closes the ad, because the stub posts the close right after the
        // show.
        ads.showInterstitialAd(activity, 7, listener)
        idle()
        assertEquals(listOf(7 to true), shown)
        // The close loaded the next ad with the stored unit id.
        assertTrue(ads.isLoaded())
    }

    @Test
    fun blankUnitFailsAndShowWithNothingLoadedAnswersFalseAndLoads() {
        val ads = InterstitialAdmob.getInstances()
        ads.loadInterstitialAd(activity, "")
        idle()
        assertFalse(ads.isLoaded())

        ads.showInterstitialAd(activity, 3, listener)
        // With nothing loaded, the false answer comes at once, before any idle.
        assertEquals(listOf(3 to false), shown)
        idle()
        // There are two failures: the first load, and the reload that the empty show started with
        // the stored blank id.
        assertEquals(2, logged("InterstitialAdmob", "onAdFailedToLoad"))
    }

    @Test
    fun showOnFinishingActivityAnswersFalseAndKeepsTheAd() {
        val ads = InterstitialAdmob.getInstances()
        ads.loadInterstitialAd(activity, "interstitial-unit")
        idle()
        activity.finish()

        ads.showInterstitialAd(activity, 4, listener)
        idle()
        assertEquals(listOf(4 to false), shown)
        assertTrue(ads.isLoaded())
        assertFalse(ads.isShowing)
    }
}
