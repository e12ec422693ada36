/*
 * Handles actions from a reward ad. Every action is reported through l5.a.a with its track and
 * creative data, plus metadata holding the current play time and the action's own parameters. An
 * action parameter named PLAY_TIME replaces the computed one, because putAll runs after the put.
 * The ACTION_TYPE value, passed through f.j, then decides which listener callbacks fire.
 */
package com.kwai.network.alliance

import com.kwai.network.framework.adCommon.model.KNAdInfo

import rewardad.RewardAdListener

import org.json.JSONObject

internal class a5(
    private val adController: w4?,
    private val adInfo: KNAdInfo?,
    private val trackId: String?,
    private val rewardListener: RewardAdListener?,
    private val playTimeInvoke: () -> Long
) : kp<w1> {

    override fun a(action: w1) {
        val actionType = f.j(action.a?.get("ACTION_TYPE"))
        
        // 构建元数据
        val metadata = mutableMapOf<String, String>().apply {
            // 基础播放信息
            put("PLAY_TIME", playTimeInvoke().toString())
            
            // Action 自带的参数
            action.a?.let { params ->
                putAll(params)
            }
        }
        
        // 上报
        l5.a.a(trackId, adInfo?.creativeId, actionType, adInfo?.adTrackInfo, metadata)

        // 奖励回调
        if (actionType == 400) {
            // Type 400 also records an "alliance_ad_earned" event that includes only the ids that
            // are non-null.
            rewardListener?.onRewardEarned()
            val creativeId = adInfo?.creativeId
            val json = JSONObject()
            if (trackId != null) {
                json.put("track_id", trackId)
            }
            if (creativeId != null) {
                json.put("creative_id", creativeId)
            }
            (ia.b as ja).a("alliance_ad_earned", json)
        }

        // 播放完成回调
        if (actionType == 23) {
            // The type checks are separate ifs on one value, so each action fires at most one of
            // these branches.
            rewardListener?.onAdPlayComplete()
        }

        // 显示行为
        if (actionType == 1) {
            adController?.c()
            rewardListener?.onAdShow()
        }
    }
}
