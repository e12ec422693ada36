package com.ralvanix.video.admob

import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * 点击广告的频率
 */
class AdClickFrequencyType : TypeToken<HashMap<Long, Int>>()
