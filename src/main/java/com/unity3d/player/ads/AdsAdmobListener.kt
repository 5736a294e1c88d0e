/*
 * Receives an ad type and whether its full-screen ad was dismissed (true) or failed.
 */
package com.unity3d.player.ads

interface AdsAdmobListener {
    fun onAdsAdmobShowed(typeAds:Int,isShow:Boolean)
}
