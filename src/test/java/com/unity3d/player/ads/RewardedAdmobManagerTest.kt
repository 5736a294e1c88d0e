/*
 * Checks the rewarded manager: after one load, two shows in a row are served from slots 0 and 1.
 */
package com.unity3d.player.ads

import org.junit.Assert.assertEquals
import org.junit.Test

class RewardedAdmobManagerTest : AdsTest() {
    @Test
    fun loadedAdsAreShownAndRewardedFromTwoSlots() {
        val ads = RewardedAdmobManager.getInstances()
        ads.loadRewardedAd(activity, "rewarded-unit")
        idle()

        ads.showRewardedAd(activity, 5, rewardListener)
        // This show is called before the first ad closes, so it must come from the other slot, as
        // the two log lines confirm.
        ads.showRewardedAd(activity, 6, rewardListener)
        idle()
        assertEquals(listOf(5 to true, 6 to true), shown)
        assertEquals(listOf(5 to true, 6 to true), rewarded)
        assertEquals(1, logged("RewardedAdmobManager", "showRewardedAd 0"))
        assertEquals(1, logged("RewardedAdmobManager", "showRewardedAd 1"))
    }

    @Test
    fun showBeforeAnyLoadAnswersFalse() {
        RewardedAdmobManager.getInstances().showRewardedAd(activity, 2, rewardListener)
        assertEquals(listOf(2 to false), shown)
        // A show that fails grants no reward.
        assertEquals(emptyList<Pair<Int, Boolean>>(), rewarded)
    }
}
