package app.audio

import android.content.Intent
import android.view.View
import com.ralvanix.video.view.VideoAudioPlayRecordActivity
import com.ralvanix.video.view.VideoBaseActivity

/**
 * Opens VideoAudioPlayRecordActivity, passing the isFav flag to choose which list it shows.
 */
class FavoriteClickListener(private val fragment: PlayListFragment, private val activity: VideoBaseActivity?, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Mode 0 opens the favourites, any other mode the play records
        if (mode == 0) {
            val intent = Intent(fragment.context, VideoAudioPlayRecordActivity::class.java)
            intent.putExtra("isFav", true)
            fragment.startActivity(intent)
            // Both branches show the same interstitial; none is shown when there is no activity.
            activity?.showInterstitialAd(1894299766558560256L, true, null)
        } else {
            val intent = Intent(fragment.context, VideoAudioPlayRecordActivity::class.java)
            intent.putExtra("isFav", false)
            fragment.startActivity(intent)
            activity?.showInterstitialAd(1894299766558560256L, true, null)
        }
    }
}
