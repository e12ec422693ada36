// Views of layout video_lat_fragment_history (VideoHistoryFragment) or of a presets_video_lat_adapter_videos tile
// (VideoAdapter, tag 28), looked up by their users; the other layout's fields stay null.
package bindings;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralvanix.useful.video.R;

public final class VideoHistoryOrPresetTileBinding {
    private final RelativeLayout rootView;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final ShapeableImageView videoImg;
    // The tile's clickable area: its video_lat view.
    public final RelativeLayout videoLat;

    public VideoHistoryOrPresetTileBinding(RelativeLayout rootView, LinearLayout emptyView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.videoImg = null;
        this.videoLat = null;
    }

    public VideoHistoryOrPresetTileBinding(int tag, RelativeLayout rootView, ShapeableImageView videoImg) {
        this.rootView = rootView;
        this.emptyView = null;
        this.recyclerView = null;
        this.videoImg = videoImg;
        this.videoLat = rootView.findViewById(R.id.video_lat);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
