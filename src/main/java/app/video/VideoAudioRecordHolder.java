/*
 * Keeps a reference to a VideoAudioPlayRecordActivity under the EmptyMarker interface, and has no
 * behaviour of its own.
 */
package app.video;

import app.ui.adapter.EmptyMarker;
import com.ralvanix.video.view.VideoAudioPlayRecordActivity;

public final class VideoAudioRecordHolder implements EmptyMarker {
    public final VideoAudioPlayRecordActivity activity;

    public VideoAudioRecordHolder(VideoAudioPlayRecordActivity activity) {
        this.activity = activity;
    }
}
