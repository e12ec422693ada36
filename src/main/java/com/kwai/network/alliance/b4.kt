/*
 * Handles interstitial actions by parameter name. "finishActivity" calls d on the fragment.
 * "firstFrameStarted" sets a flag on the fragment, which must be a KwaiInterstitialFragment.
 * "reportUserClick" logs an "alliance_ad_click" event.
 */
package com.kwai.network.alliance

import android.text.TextUtils
import android.util.Log

import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment

import org.json.JSONObject

internal class b4(
    private val trackId: String?,
    private val tagPosId: String?,
    private val riaId: String?,
    private val creativeId: Long?,
    private val fragment: y3?
) : kp<a1> {

    override fun a(action: a1) {
        // Only the key names are dispatched on, and the values are ignored here. A map that holds
        // several recognised keys triggers each of their handlers, in the map's iteration order.
        action.a?.forEach { (paramName, _) ->  
            when (paramName) {  
                "finishActivity" -> fragment?.d()  
                "firstFrameStarted" -> if (fragment != null) {
                    (fragment as KwaiInterstitialFragment).firstFrameStarted = true
                }
                "reportUserClick" -> reportUserClick(trackId, tagPosId, riaId, creativeId, action.a)
            }  
        }
    }

    /**
     * Copies every parameter whose key and value are both non-empty, then adds the ids. A
     * parameter with the same name as an id key is therefore overwritten by that id, and null ids
     * are left out.
     */
    private fun reportUserClick(trackId: String?, tagPosId: String?, riaId: String?, creativeId: Long?, parameters: Map<String, String>?) {
        val json = JSONObject()
        parameters?.forEach { (key, value) -> 
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {                
                json.put(key, value)
            }
        }
        if (trackId != null) {
            json.put("track_id", trackId)
        }
        if (tagPosId != null) {
            json.put("tag_pos_id", tagPosId)
        }
        if (riaId != null) {
            json.put("riaid_id", riaId)
        }
        if (creativeId != null) {
            json.put("creative_id", creativeId)
        }
        Log.i("InterstitialLogger", "reportUserClick:  $json")
        (ia.c as ja).a("alliance_ad_click", json)

    }
}
