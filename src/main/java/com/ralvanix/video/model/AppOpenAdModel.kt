/*
 * Pairs a loaded app-open ad with a Long time that stays 0 until it is set.
 */
package com.ralvanix.video.model

import com.google.android.gms.ads.appopen.AppOpenAd

import java.io.Serializable

class AppOpenAdModel : Serializable {
    var openAd: AppOpenAd? = null
    var openAdTime: Long = 0
}
