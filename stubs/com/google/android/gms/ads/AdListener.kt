// Stand-in for the Google Mobile Ads SDK's banner listener.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}
