/*
 * Pairs a loaded native ad with a Long time that starts at 0.
 */
package com.ralvanix.video.model

import com.google.android.gms.ads.nativead.NativeAd

import java.io.Serializable

class NativeAdModel : Serializable {
    var nativeAd: NativeAd? = null
    var nativeTime: Long = 0
}
