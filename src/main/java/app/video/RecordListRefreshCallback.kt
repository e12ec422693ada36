/*
 * Refreshes the played or favourite list: on any result it gathers every audio across the AdState folders, narrowing
 * them against the favorites or recents name list, and showing the result in the activity's
 * recycler view. The chosen AdState list is edited in place, so the current audio's file name is
 * removed from shared state on every call. An empty result shows the placeholder content view and
 * hides the list.
 */
package app.video

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.AdState
import app.ui.adapter.RecordAdapter
import callbacks.StringCallback
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.view.VideoAudioPlayRecordActivity
import filters.QueryFilter
import java.util.stream.Collectors

class RecordListRefreshCallback(
    private val activity: VideoAudioPlayRecordActivity,
    private val audio: AudioFolderModel.AudioModel?
) : StringCallback {
    override fun onResult(result: String?) {
        val folders = AdState.audioFolders
        val list = mutableListOf<AudioFolderModel.AudioModel>()
        // Null folders and folders with null audio lists are skipped, so the gathered list can be
        // empty.
        folders?.forEach {
            it?.audios?.let { audios -> list.addAll(audios) }
        }
        Log.d("VideoUtils", "getAudioList: $list")
        val names = if (activity.isFavorite) AdState.favoriteFileNames else AdState.recentNames
        names.remove(audio?.fileName)
        // The stream keeps only the audios that the QueryFilter accepts, built over
        // AudioSelectedFilter on the chosen name list with the value 20.
        val audios = list.stream().filter(
            QueryFilter(
                AudioSelectedFilter(names),
                20
            )
        ).collect(
            Collectors.toList()
        )
        if (audios.isNullOrEmpty()) {
            activity.viewBinding.emptyView.root.visibility = View.VISIBLE
            activity.viewBinding.recycleView.visibility = View.GONE
            return
        }
        activity.viewBinding.emptyView.root.visibility = View.GONE
        activity.viewBinding.recycleView.visibility = View.VISIBLE
        // A fresh adapter is built on each call and stored on the activity. The click handler is
        // then set through that stored reference.
        activity.viewBinding.recycleView.layoutManager = LinearLayoutManager(activity)
        val adapter = RecordAdapter()
        activity.recordAdapter = adapter
        adapter.activity = activity
        adapter.items = audios
        adapter.favorite = activity.isFavorite
        activity.viewBinding.recycleView.adapter = adapter
        activity.recordAdapter?.clickHandler = RecordClickHandler(activity)
    }
}
