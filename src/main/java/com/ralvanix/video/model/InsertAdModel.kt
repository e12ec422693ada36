/*
 * Pairs a loaded interstitial ad with a Long time that stays 0 until it is set.
 */
package com.ralvanix.video.model

import com.google.android.gms.ads.interstitial.InterstitialAd

import java.io.Serializable

class InsertAdModel : Serializable {
    var insertAd: InterstitialAd? = null
    var insertAdTime: Long = 0
}
