/*
 * Checks the app open singleton: a loaded ad shows only once, and a show with nothing loaded
 * answers false.
 */
package com.unity3d.player.ads

import org.junit.Assert.assertEquals
import org.junit.Test

class OpenAppAdmobTest : AdsTest() {
    @Test
    fun loadedAdIsShownOnceAndClosed() {
        val ads = OpenAppAdmob.getInstances()
        ads.loadOpenAppAd(activity, "app-open-unit")
        idle()

        ads.showAdIfAvailable(activity, listener)
        // This show comes before the first close is run, so it adds no second answer.
        ads.showAdIfAvailable(activity, listener)
        idle()
        assertEquals(listOf(0 to true), shown)
    }

    @Test
    fun showWithNothingLoadedAnswersFalse() {
        OpenAppAdmob.getInstances().showAdIfAvailable(activity, listener)
        assertEquals(listOf(0 to false), shown)
    }
}
