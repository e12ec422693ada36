// Views of layout video_lat_fragment_audio (app.audio.AudioFragment) or video_lat_fragment_video_folder
// (app.video.history.VideoFolderFragment), looked up by the fragment; the other layout's list stays null.
package bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one of two layouts, and the constructor that was called decides which list is
 * set. The audio constructor fills only audioRecycle and the video-folder constructor fills only
 * videoFolderRecycle, so code that reads one of them must know which layout it was built from.
 */
public final class LocalAudioOrVideoFolderBinding {
    private final RelativeLayout rootView;
    public final RecyclerView audioRecycle;
    public final RecyclerView videoFolderRecycle;
    public final LinearLayout emptyView;
    public final LinearLayout latLoadVideo;

    /**
     * Audio layout: the RecyclerView comes second. Both constructors take the same four types, and
     * only the parameter order tells them apart, so the argument order picks the layout.
     */
    public LocalAudioOrVideoFolderBinding(RelativeLayout rootView, RecyclerView audioRecycle, LinearLayout emptyView,
            LinearLayout latLoadVideo) {
        this.rootView = rootView;
        this.audioRecycle = audioRecycle;
        this.videoFolderRecycle = null;
        this.emptyView = emptyView;
        this.latLoadVideo = latLoadVideo;
    }

    /**
     * Video-folder layout: the RecyclerView comes last, and audioRecycle is left null.
     */
    public LocalAudioOrVideoFolderBinding(RelativeLayout rootView, LinearLayout emptyView, LinearLayout latLoadVideo,
            RecyclerView videoFolderRecycle) {
        this.rootView = rootView;
        this.audioRecycle = null;
        this.videoFolderRecycle = videoFolderRecycle;
        this.emptyView = emptyView;
        this.latLoadVideo = latLoadVideo;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
