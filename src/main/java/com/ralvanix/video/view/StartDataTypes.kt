/*
 * Gson types of the start screen's server replies: the envelope, and the payload model of each
 * config call (read by the config callbacks in app.video).
 */
package com.ralvanix.video.view

import com.google.gson.reflect.TypeToken
import com.ralvanix.video.model.CommonModel
import com.ralvanix.video.model.ServerAdConfig
import com.ralvanix.video.model.ServerAllSkitsModel
import com.ralvanix.video.model.ServerSkitsAlbumModel
import com.ralvanix.video.model.ServerVideoModel
import com.ralvanix.video.model.VideoConfigModel
import com.ralvanix.video.model.VideoLogModel

class StartResponseType : TypeToken<CommonModel>()
class GlobalConfigType : TypeToken<VideoConfigModel>()
class AdConfigType : TypeToken<ServerAdConfig>()
class VideoListType : TypeToken<ServerVideoModel>()
class SkitsAlbumType : TypeToken<ServerSkitsAlbumModel>()
class AllSkitsType : TypeToken<ServerAllSkitsModel>()
class InstallLogType : TypeToken<VideoLogModel>()
