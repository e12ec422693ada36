/*
 * Pairs a loaded TUInterstitial ad with a Long time that starts at 0.
 */
package com.ralvanix.video.model

import com.thinkup.interstitial.api.TUInterstitial

import java.io.Serializable

class InsertTpAdModel : Serializable {
    var tpInsertAd: TUInterstitial? = null
    var tpInsertAdTime: Long = 0
}
