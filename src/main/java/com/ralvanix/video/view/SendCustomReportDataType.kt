package com.ralvanix.video.view

import com.ralvanix.video.model.CommonModel
import com.google.gson.reflect.TypeToken

/**
 * 自定义上报响应数据的Gson类型
 */
internal class SendCustomReportDataType : TypeToken<CommonModel>()
