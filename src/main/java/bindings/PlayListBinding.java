// Views of layout video_lat_audio_play_list (PlayListFragment), looked up by the fragment.
package bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Holds the two rows of the play-list layout, my favorites and now playing, under a LinearLayout
 * root. The fragment supplies all the views, and the constructor stores them without any null
 * checks.
 */
public final class PlayListBinding {
    private final LinearLayout rootView;
    public final RelativeLayout myFavorites;
    public final RelativeLayout nowPlaying;

    public PlayListBinding(LinearLayout rootView, RelativeLayout myFavorites, RelativeLayout nowPlaying, int tag) {
        this.rootView = rootView;
        this.myFavorites = myFavorites;
        this.nowPlaying = nowPlaying;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
