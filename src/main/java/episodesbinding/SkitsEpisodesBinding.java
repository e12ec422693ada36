// Views of layout video_lat_skits_episodes (SkitsEpisodesActivity), looked up by the activity.
package episodesbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import titlebar.TitleBarBinding;
import emptyview.EmptyViewBinding;

/**
 * Holds the episode screen's views after the activity has looked them up. The constructor stores
 * whatever it is given without checks. emptyView and titleBar are bindings of included blocks, so
 * their children are reached through them.
 */
public final class SkitsEpisodesBinding {
    private final LinearLayout rootView;
    public final FrameLayout adFrame;
    public final EmptyViewBinding emptyView;
    public final ImageView albumImage;
    public final RelativeLayout albumImageLayout;
    public final RecyclerView episodesRecyclerView;
    public final TitleBarBinding titleBar;

    public SkitsEpisodesBinding(LinearLayout rootView, FrameLayout adFrame, EmptyViewBinding emptyView,
            ImageView albumImage, RelativeLayout albumImageLayout, RecyclerView episodesRecyclerView,
            TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.emptyView = emptyView;
        this.albumImage = albumImage;
        this.albumImageLayout = albumImageLayout;
        this.episodesRecyclerView = episodesRecyclerView;
        this.titleBar = titleBar;
    }

    /**
     * Returns the root LinearLayout passed to the constructor, the view that holds every other
     * field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
