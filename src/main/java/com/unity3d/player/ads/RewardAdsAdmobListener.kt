/*
 * Reports reward ad outcomes: dismissal or failure, and whether the reward was earned.
 */
package com.unity3d.player.ads

interface RewardAdsAdmobListener {
    fun onRewardAdsAdmobShowed(typeReward:Int,isShow:Boolean)
    fun onAdsAdmobRewarded(typeReward:Int,isRewarded:Boolean)
}
