package com.ralvanix.video.view

import com.ralvanix.video.model.CommonModel
import com.google.gson.reflect.TypeToken

/**
 * 广告上报响应数据的Gson类型
 */
internal class SendAdReportDataType : TypeToken<CommonModel>()
