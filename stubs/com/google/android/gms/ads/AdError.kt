// Stand-in for the Google Mobile Ads SDK's errors: a message and nothing more.
package com.google.android.gms.ads

open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)
