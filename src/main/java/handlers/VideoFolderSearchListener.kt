/*
 * The search slot of the video-folder screen: an empty query shows every stored folder, any
 * other the folders whose name contains it (FilterFunction kind 23).
 */
package handlers

import app.media.AdState
import app.video.history.VideoFolderFragment
import filters.FilterFunction
import search.SearchListener

class VideoFolderSearchListener(val fragment: VideoFolderFragment, private val kind: Int) : SearchListener {
    override fun onSearch(query: String?) {
        val folders = AdState.videoFolders.orEmpty()
        val shown = if (query.isNullOrEmpty()) folders
        else folders.filter { FilterFunction(query, 23).invoke(it) == true }
        VideoFolderFragment.updateFolderList(fragment, ArrayList(shown))
    }
}
