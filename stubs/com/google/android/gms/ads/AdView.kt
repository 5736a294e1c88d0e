// Stand-in for the Google Mobile Ads SDK's banner view: a load answers onAdLoaded later, on the main
// thread, as the real ad server would; nothing is drawn.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

class AdView(context: Context) : View(context) {
    var adListener: AdListener = object : AdListener() {}

    fun loadAd(adRequest: AdRequest) {
        // Always loads, where the SDK can fail.
        postToMainThread { adListener.onAdLoaded() }
    }
}
