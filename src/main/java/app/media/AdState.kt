/*
 * Process-wide state shared by the screens: the server config and lists the config callbacks
 * store, the local media caches, the request signature, the favourite and played names, and the
 * ad gate flags. Each value has one name; the writer and every reader use it.
 */
package app.media

import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.model.ServerAdConfig
import com.ralvanix.video.model.ServerSkitsAlbumModel
import com.ralvanix.video.model.ServerVideoModel
import com.ralvanix.video.model.VideoConfigModel
import com.ralvanix.video.model.VideoFolderModel

object AdState {
    // Server data, stored by the config callbacks.
    @JvmField var videoConfig: VideoConfigModel.Config? = null
    @JvmField var adContents: List<ServerAdConfig.ServerAdContent>? = null
    @JvmField var videos: List<ServerVideoModel.Video>? = null
    @JvmField var wallpaperList: List<ServerVideoModel.Video>? = null
    @JvmField var skits: List<ServerSkitsAlbumModel.Album>? = null

    // Local media caches.
    @JvmField var audioFolders: List<AudioFolderModel>? = null
    @JvmField var videoFolders: List<VideoFolderModel>? = null
    @JvmField var items: List<*>? = null
    @JvmField var entries: List<*>? = null

    // Request time and signature, set by EventTracker and sent by ApiClient.
    var timestamp: String? = null
    var signature: String? = null

    val favoriteFileNames = ArrayList<String?>()
    val recentNames = ArrayList<String?>()
    val playedFileNames = ArrayList<String?>()

    var shouldAskPermission = true
    var isAdFree = false
    @JvmField var startTarget = 0

    // Ad state and gate flags.
    var isShowingAd = false
    var isAdActive = false
    var insertAdShowing = false
    var adClicked = false
    var clickStatus = 0
    var nativeListAdFlag = 0
    var nativeAdPending = false
    var counter = 0
    var lastAdTime = 0L
    var lastLocalNativeTime = 0L
    var nativeDeferred = false
    var nativeBlocked = false
    var localNativeQueued = false
    var localNativeBlocked = false
    var localNativeReady = false
    var localNativeLoading = false
    var pendingSkip = false
    var showBlocked = false
    var waitForResume = false
    var adShowing = false
    @JvmField var isAdShowing = false
    var isAdBlocked = false
    var showing = false
    var blocked = false
    var adLimited = false
    var adDisabled = false
    var fullScreenAdClosed = false
    var fullScreenAdShowing = false
}
