/*
 * Reloads the video folders from MediaStore into AdState.videoFolders (on the dispatcher it is
 * launched on), then shows them on the main thread: the local videos on a VideoFragment, the
 * folders on a VideoFolderFragment.
 */
package app.video.history

import androidx.fragment.app.Fragment
import app.media.AdState
import app.media.VideoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVideosBlock(private val fragment: Fragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val folders = VideoUtils.getFolderList()
        AdState.videoFolders = folders
        withContext(Dispatchers.Main) {
            when (fragment) {
                is VideoFragment -> LocalVideoListLoader(fragment).load()
                is VideoFolderFragment -> VideoFolderFragment.updateFolderList(fragment, folders)
            }
        }
    }
}
