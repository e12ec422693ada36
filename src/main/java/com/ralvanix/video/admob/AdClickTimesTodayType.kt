package com.ralvanix.video.admob

import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * 每天的广告点击次数
 */
class AdClickTimesTodayType : TypeToken<HashMap<Long,Int>>()
