package com.ralvanix.video.admob

import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * 广告展示的频率
 */
class AdShowFrequencyType : TypeToken<HashMap<Long, Int>>()
