/*
 * Keeps a pool of rewarded ad slots behind a lazily created shared instance. loadRewardedAd stores
 * the ad unit id and asks each unloaded slot to load; showRewardedAd shows the loaded, not-showing
 * slot with the earliest load time, otherwise reports failure to the listener. Reloads started
 * while showing reuse the last stored id.
 */
package com.unity3d.player.ads

import android.app.Activity
import android.content.Context
import android.util.Log

class RewardedAdmobManager {
    private var rewards: MutableList<RewardedAdmob> = mutableListOf()
    private val MAX_REWARD_AT_TIME = 3

    companion object {
        var instance: RewardedAdmobManager? = null

        @JvmStatic
        fun getInstances(): RewardedAdmobManager {
            if (instance == null) {
                instance = RewardedAdmobManager()
            }
            return instance!!
        }
    }

    init {
        // The range is inclusive, so four slots are made with indices 0 to 3, each index equal to
        // its list position, which showRewardedAd relies on.
        for (i in 0..MAX_REWARD_AT_TIME) {
            rewards.add(RewardedAdmob(i))
        }

    }

    private var adUnitId: String = ""
    fun loadRewardedAd(context: Context?, adUnitId: String) {
        this.adUnitId = adUnitId
        for (i in 0..MAX_REWARD_AT_TIME) {
            if (!rewards[i].isLoaded()) {
                rewards[i].loadRewardedAd(context, adUnitId)
            }
        }
    }

    fun showRewardedAd(
        activity: Activity?,
        typeRewarded: Int,
        rewardAdsAdmobListener: RewardAdsAdmobListener
    ) {
        var index = -1
        // Try the earliest-loaded ads first; the pick is then shown from the unsorted list by its index
        val list = rewards.sortedBy { adMob -> adMob.timeLoaded }
        for (i in 0..MAX_REWARD_AT_TIME) {
            Log.d(
                "RewardedAdmobManager",
                "check showRewardedAd isLoaded ${list[i].isLoaded()} isShowing ${list[i].isShowing}"
            )
            if (list[i].isLoaded() && !list[i].isShowing) {
                index = list[i].index
                break
            }
            // Runs only when the checked slot can't be shown, asking every unloaded slot to load
            // before the next one is checked.
            this.loadRewardedAd(activity, adUnitId)
        }

        Log.d("RewardedAdmobManager", "showRewardedAd $index")
        if (index != -1) {
            rewards[index].showRewardedAd(activity, typeRewarded, rewardAdsAdmobListener)
        } else {
            // No slot was ready, so the listener gets false for this reward type.
            rewardAdsAdmobListener.onRewardAdsAdmobShowed(typeRewarded, false)
            this.loadRewardedAd(activity, adUnitId)
        }
    }

}
