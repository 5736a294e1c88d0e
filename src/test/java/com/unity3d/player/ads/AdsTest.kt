/*
 * Shared base for the ad job tests. Robolectric runs them so that Android views, logs and the main
 * looper work on the JVM. Each test gets a fresh activity, and its listeners record every answer
 * as a (type, flag) pair.
 */
package com.unity3d.player.ads

import android.app.Activity
import android.os.Looper
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** What the job tests share: an activity, the listeners Unity hands in, and fresh singletons. */
@RunWith(RobolectricTestRunner::class)
abstract class AdsTest {
    protected val shown = mutableListOf<Pair<Int, Boolean>>()
    protected val rewarded = mutableListOf<Pair<Int, Boolean>>()
    protected val listener = object : AdsAdmobListener {
        override fun onAdsAdmobShowed(typeAds: Int, isShow: Boolean) {
            shown.add(typeAds to isShow)
        }
    }
    /**
     * Shows of rewarded ads land in the same list as other shows, so tests check both kinds in one
     * place.
     */
    protected val rewardListener = object : RewardAdsAdmobListener {
        override fun onRewardAdsAdmobShowed(typeReward: Int, isShow: Boolean) {
            shown.add(typeReward to isShow)
        }

        override fun onAdsAdmobRewarded(typeReward: Int, isRewarded: Boolean) {
            rewarded.add(typeReward to isRewarded)
        }
    }
    protected lateinit var activity: Activity

    @Before
    fun setUp() {
        // These are cleared before each test so that no loaded ad carries over from an earlier
        // test.
        InterstitialAdmob.instance = null
        OpenAppAdmob.instance = null
        RewardedAdmobManager.instance = null
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Runs the tasks posted to the main looper, where the stub SDK answers loads and closes.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun logged(tag: String, start: String) = ShadowLog.getLogsForTag(tag).count { it.msg.startsWith(start) }
}
