// Views of layout video_lat_fragment_audio_folder (app.audio.AudioFolderFragment), looked up by the fragment.
package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the fragment's root layout, folder list, empty view and load-audio layout in final fields
 * that the constructor sets once. The root is private and is read through getRoot.
 */
public final class AudioFolderBinding {
    private final RelativeLayout rootView;
    public final RecyclerView audioFolderRecycle;
    public final LinearLayout emptyView;
    public final LinearLayout latLoadAudio;

    /**
     * The arguments follow the field order, with the root first.
     */
    public AudioFolderBinding(RelativeLayout rootView, RecyclerView audioFolderRecycle, LinearLayout emptyView,
            LinearLayout latLoadAudio) {
        this.rootView = rootView;
        this.audioFolderRecycle = audioFolderRecycle;
        this.emptyView = emptyView;
        this.latLoadAudio = latLoadAudio;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
