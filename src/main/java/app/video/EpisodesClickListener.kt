/*
 * Handles clicks on the episodes screen, choosing its action from the kind fixed at construction.
 * Kind 0 goes back; any other kind shows an ad whose follow-up, an EpisodePlayClickListener,
 * carries a video model built from the album's first episode name and video link.
 */
package app.video

import android.view.View
import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.view.SkitsEpisodesActivity

class EpisodesClickListener(private val activity: SkitsEpisodesActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.onBackPressed()
            }

            else -> {
                val episodes = activity.album?.episodes
                // Nothing happens when the album or its episode list is null or the list is empty,
                // since the elvis turns a missing size into 0.
                if ((episodes?.size ?: 0) > 0) {
                    val video = VideoFolderModel.VideoModel().apply {
                        // An episode's name is csmrepaga and its video link ewbqnhsb, as the
                        // episode grid's tap reads them.
                        fileName = activity.album?.episodes?.get(0)?.csmrepaga
                        filePath = activity.album?.episodes?.get(0)?.ewbqnhsb
                    }
                    activity.showInterstitialAd(
                        1894294944276156416, false, EpisodePlayClickListener(
                            activity, video
                        )
                    )
                }
            }
        }

    }
}
