// Views of a video_lat_adapter_audios_record row (RecordAdapter), looked up by the adapter.
package recordbinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one record row so the adapter looks them up once per holder rather than on
 * each bind; all fields are final and set only here.
 */
public final class RecordItemBinding {
    private final RelativeLayout rootView;
    public final TextView audioData;
    public final TextView audioDuration;
    public final ImageView audioImg;
    public final ImageView audioMore;
    public final TextView audioName;

    public RecordItemBinding(RelativeLayout rootView, TextView audioData, TextView audioDuration, ImageView audioImg,
            ImageView audioMore, TextView audioName) {
        this.rootView = rootView;
        this.audioData = audioData;
        this.audioDuration = audioDuration;
        this.audioImg = audioImg;
        this.audioMore = audioMore;
        this.audioName = audioName;
    }

    /**
     * Returns the RelativeLayout that contains the row's five child views.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
