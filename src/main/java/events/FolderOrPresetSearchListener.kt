/*
 * Search of a list fragment (the one shown last holds the search slot): 19 filters the audio
 * folders by folder name, 26 the preset videos by link. An empty query shows the whole list.
 */
package events

import android.text.TextUtils
import app.audio.AudioFolderFragment
import app.media.AdState
import app.video.LinkContainsFilter
import app.video.history.PresetVideoFragment
import filters.FilterFunction
import filters.QueryFilter
import search.SearchListener
import java.util.stream.Collectors

class FolderOrPresetSearchListener(@JvmField val target: Any, @JvmField val kind: Int) : SearchListener {

    override fun onSearch(query: String?) {
        when (kind) {
            19 -> {
                val folders = AdState.audioFolders.orEmpty()
                val shown = if (TextUtils.isEmpty(query)) folders
                else folders.stream().filter(QueryFilter(FilterFunction(query, 22), 22)).collect(Collectors.toList())
                (target as AudioFolderFragment).showFolders(ArrayList(shown))
            }
            26 -> {
                val videos = AdState.videos.orEmpty()
                val shown = if (TextUtils.isEmpty(query)) videos
                else videos.stream().filter(QueryFilter(LinkContainsFilter(query), 0)).collect(Collectors.toList())
                PresetVideoFragment.updateVideoList(target as PresetVideoFragment, shown)
            }
        }
    }
}
