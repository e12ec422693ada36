/*
 * The wallpaper tab of the bottom-navigation home: the wallpapers the server sent in a
 * single-column staggered list (as VideoAllWallerPaperActivity), or the empty view.
 */
package wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.media.AdState
import app.ui.adapter.WallpaperAdapter
import com.ralvanix.useful.video.databinding.VideoLatFragmentWallpaperBinding
import decoration.SpacingItemDecoration

/**
 * Builds its list only once, in onViewCreated, from the wallpaper list already held in AdState; it
 * does not fetch anything itself.
 */
class WallpaperFragment : Fragment() {

    /**
     * Set in onCreateView and read with !! in onViewCreated, so onViewCreated relies on
     * onCreateView having run first.
     */
    var binding: VideoLatFragmentWallpaperBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return VideoLatFragmentWallpaperBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty list shows the empty view and hides the list, and no adapter is set in
        // that case.
        val views = binding!!
        val wallPapers = AdState.wallpaperList
        if (wallPapers.isNullOrEmpty()) {
            views.emptyView.visibility = View.VISIBLE
            views.wallPaperRecycleView.visibility = View.GONE
            return
        }
        views.emptyView.visibility = View.GONE
        views.wallPaperRecycleView.visibility = View.VISIBLE
        // A staggered grid with one vertical span gives a single-column list that still lets rows
        // have different heights.
        views.wallPaperRecycleView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The adapter gets the host activity and the list before it is attached, so the list's
        // first layout already has its items.
        views.wallPaperRecycleView.adapter = WallpaperAdapter().apply {
            this.activity = requireActivity()
            items = wallPapers
        }
        // The decoration is added each time onViewCreated runs, so a recreated view starts with a
        // single spacing decoration.
        views.wallPaperRecycleView.addItemDecoration(SpacingItemDecoration(1))
    }
}
