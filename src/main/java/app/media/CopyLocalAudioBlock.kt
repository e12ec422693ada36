/*
 * Startup coroutine body: copies the audios the app ships in assets/audios into copyPath, marks
 * the copy done in the prefs (key_copy_audio) and fills AppState.localAudioFolders from the copy.
 */
package app.media

import android.content.SharedPreferences
import android.util.Log
import appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import java.io.File

class CopyLocalAudioBlock(
    private val copyPath: String,
    private val prefs: SharedPreferences,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val assets = AppContextHolder.getContext().assets
            val dir = File(copyPath)
            dir.mkdirs()
            assets.list(ASSET_DIR)?.forEach { name ->
                assets.open("$ASSET_DIR/$name").use { input ->
                    File(dir, name).outputStream().use { input.copyTo(it) }
                }
            }
            prefs.edit().putBoolean("key_copy_audio", true).apply()
        } catch (e: Exception) {
            Log.e("video_MyGlobalApplication", "copyLocalAudio failed", e)
        }
        AppState.localAudioFolders = VideoUtils.getLocalAudioFolderList()
    }

    companion object {
        const val ASSET_DIR = "audios"
    }
}
