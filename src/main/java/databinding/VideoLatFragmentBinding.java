// Binding of the two sub-tab host layouts, video_lat_fragment_all_audio (AllAudioFragment) and
// video_lat_fragment_all_video (AllVideoFragment); each constructor takes that layout's views in id order.
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class VideoLatFragmentBinding {
    private final LinearLayout rootView;
    public final FrameLayout fragmentContainer;
    // The sub-tabs; AudioTabClickListener / VideoTabClickListener index 0..3 follows their order on screen.
    public final LinearLayout tab1;
    public final LinearLayout tab2;
    public final LinearLayout tab3;
    public final LinearLayout tab4;

    /** Audio tabs on screen: all audios (tab1), local (tab2), folders (tab3), playlist (tab4). */
    public VideoLatFragmentBinding(LinearLayout rootView, LinearLayout audioFolderLat, LinearLayout audioLat,
            LinearLayout audioPlaylist, FrameLayout fragmentContainer, LinearLayout localAudioLat) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tab1 = audioLat;
        this.tab2 = localAudioLat;
        this.tab3 = audioFolderLat;
        this.tab4 = audioPlaylist;
    }

    /**
     * Video tabs on screen: preset videos (tab1, index 0), local (tab2, index 1), folders (tab3, index 2),
     * history (tab4, index 3), matching the indexes AllVideoFragment gives each tab.
     */
    public VideoLatFragmentBinding(LinearLayout rootView, FrameLayout fragmentContainer, LinearLayout localVideoLat,
            LinearLayout videoFolderLat, LinearLayout videoHistoryLat, LinearLayout videoLat) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tab1 = videoLat;
        this.tab2 = localVideoLat;
        this.tab3 = videoFolderLat;
        this.tab4 = videoHistoryLat;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
