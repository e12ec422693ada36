package com.ralvanix.video.admob

import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * 每天的广告展示次数
 */
class AdShowTimesTodayType : TypeToken<HashMap<Long,Int>>()
