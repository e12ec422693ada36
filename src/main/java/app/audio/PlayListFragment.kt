/*
 * Inflates the play-list panel, checks that its five required children exist, and keeps a binding
 * holding the root and the two clickable rows. onCreateView must succeed before onViewCreated,
 * which dereferences the binding and gives each row a FavoriteClickListener, with tag 0 for
 * favorites and 1 for now playing.
 */
package app.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import billing.skudetails.ViewFinder
import bindings.PlayListBinding
import com.ralvanix.useful.video.R
import com.ralvanix.video.view.VideoBaseActivity

/**
 * Play list panel with "my favorites" and "now playing" entries.
 */
class PlayListFragment : Fragment() {

    /**
     * Null until onCreateView returns normally; onViewCreated asserts it is non-null.
     */
    var binding: PlayListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false, so the fragment manager adds the view to the
        // container.
        val view = inflater.inflate(R.layout.video_lat_audio_play_list, container, false)
        // Required children are checked in turn; the id of the first missing one is reported.
        var id = R.id.ic_now_play
        if ((ViewFinder.findChildViewById(R.id.ic_now_play, view) as ImageView?) != null) {
            id = R.id.ic_play_fav
            if ((ViewFinder.findChildViewById(R.id.ic_play_fav, view) as ImageView?) != null) {
                id = R.id.my_favorites
                val myFavorites = ViewFinder.findChildViewById(R.id.my_favorites, view) as RelativeLayout?
                if (myFavorites != null) {
                    id = R.id.now_play
                    if ((ViewFinder.findChildViewById(R.id.now_play, view) as TextView?) != null) {
                        id = R.id.now_playing
                        val nowPlaying = ViewFinder.findChildViewById(R.id.now_playing, view) as RelativeLayout?
                        if (nowPlaying != null) {
                            // The layout root must be a LinearLayout; any other root type throws
                            // ClassCastException here.
                            val root = view as LinearLayout
                            // Only the root and the two rows are stored; the icons and the
                            // now_play text are checked but not kept.
                            binding = PlayListBinding(root, myFavorites, nowPlaying, 24)
                            return root
                        }
                    }
                }
            }
        }
        // The id holds the last check reached, so a missing ic_play_fav reports that id's full
        // resource name in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast yields null when the host is not a VideoBaseActivity, and that null is
        // passed to both listeners.
        val activity = getActivity() as? VideoBaseActivity
        binding!!.myFavorites.setOnClickListener(FavoriteClickListener(this, activity, 0))
        binding!!.nowPlaying.setOnClickListener(FavoriteClickListener(this, activity, 1))
    }
}
