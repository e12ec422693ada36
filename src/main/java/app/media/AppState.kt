/*
 * Process-wide flags and caches of the audio and history screens: the bundled local audio
 * folders, the one-time permission request and the local native-ad gates.
 */
package app.media

import com.ralvanix.video.model.AudioFolderModel

object AppState {
    var localAudioFolders: ArrayList<AudioFolderModel>? = null
    var audioList: List<*>? = null
    var permissionPending = true
    var localAdPending = false
    var localAdShowing = false
    var localNativePending = false
    var localNativeBlocked = false
}
