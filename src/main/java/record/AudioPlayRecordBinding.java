// Views of layout video_lat_audio_play_record (VideoAudioPlayRecordActivity), looked up by the activity.
package record;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import titlebar.TitleBarBinding;
import emptyview.EmptyViewBinding;

/**
 * Holds two included sub-bindings, emptyView and titleBar, next to plain views, so the back button
 * is reached through titleBar.backLayout and has no field of its own.
 */
public final class AudioPlayRecordBinding {
    private final RelativeLayout rootView;
    public final FrameLayout adFrame;
    public final EmptyViewBinding emptyView;
    public final RelativeLayout myFavorites;
    public final RelativeLayout nowPlaying;
    public final RecyclerView recycleView;
    public final TitleBarBinding titleBar;

    /**
     * Stores each view in the order the activity passes them; tag is not kept.
     */
    public AudioPlayRecordBinding(RelativeLayout rootView, FrameLayout adFrame, EmptyViewBinding emptyView,
            RelativeLayout myFavorites, RelativeLayout nowPlaying, RecyclerView recycleView, TitleBarBinding titleBar,
            int tag) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.emptyView = emptyView;
        this.myFavorites = myFavorites;
        this.nowPlaying = nowPlaying;
        this.recycleView = recycleView;
        this.titleBar = titleBar;
    }

    /**
     * Returns rootView, the one private field, for the activity to set as its content.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
