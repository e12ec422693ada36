package com.ralvanix.video.view

import com.ralvanix.video.model.VideoLogModel
import com.google.gson.reflect.TypeToken

/**
 * 自定义上报响应中策略Model的Gson类型
 */
internal class SendCustomReportStrategyType : TypeToken<VideoLogModel>()
