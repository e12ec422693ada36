/*
 * Gson type token for deserializing a HashMap with Long keys and Int values.
 */
package com.ralvanix.video.admob

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class AdShowTimeType : TypeToken<HashMap<Long,Int>>()
