/*
 * Tap on an episode cell: highlights the cell, then shows the
 * interstitial and plays that episode in VideoPlayActivity (EpisodePlayAction).
 */
package app.ui.adapter

import android.view.View
import com.ralvanix.video.model.ServerAllSkitsModel
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.VideoBaseActivity

class EpisodeCellClickListener(
    private val adapter: SkitsEpisodesAdapter,
    private val position: Int,
    private val episode: ServerAllSkitsModel.Episode?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        // Same fields as the cover tap (app.video.EpisodesClickListener): name and video link.
        val video = VideoFolderModel.VideoModel().apply {
            fileName = episode?.csmrepaga
            filePath = episode?.ewbqnhsb
        }
        val play = EpisodePlayAction(adapter, video)
        val activity = adapter.activity as? VideoBaseActivity
        if (activity != null) {
            activity.showInterstitialAd(1894294944276156416L, false, play)
        } else {
            play.onFinish()
        }
    }
}
