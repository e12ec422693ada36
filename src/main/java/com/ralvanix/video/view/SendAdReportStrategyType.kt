package com.ralvanix.video.view

import com.ralvanix.video.model.VideoLogModel
import com.google.gson.reflect.TypeToken

/**
 * 广告上报响应中策略Model的Gson类型
 */
internal class SendAdReportStrategyType : TypeToken<VideoLogModel>()
