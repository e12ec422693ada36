// Views of a video_lat_adapter_audios row (AudioFolderAdapter), looked up by the adapter.
package audiobinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Keeps one row's root layout and four child views in final fields that the constructor sets once.
 * The adapter reads the views directly and reaches the root only through getRoot.
 */
public final class AudioItemBinding {
    private final RelativeLayout rootView;
    public final TextView audioData;
    public final TextView audioDuration;
    public final TextView audioName;
    public final ImageView audioMore;

    public AudioItemBinding(RelativeLayout rootView, TextView audioData, TextView audioDuration, TextView audioName,
            ImageView audioMore, int tag) {
        this.rootView = rootView;
        this.audioData = audioData;
        this.audioDuration = audioDuration;
        this.audioName = audioName;
        this.audioMore = audioMore;
    }

    /**
     * Returns the row's root layout, the only view that is not a public field.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
