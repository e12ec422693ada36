// Views of a video_lat_adapter_videos row (VideoListAdapter), filled in by the adapter.
package videobinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Unlike the other row bindings, its fields are mutable and it has no constructor, so the adapter
 * assigns each view by hand, and any field left unset stays null.
 */
public final class VideoItemBinding {
    public RelativeLayout root;
    public TextView videoData;
    public TextView videoDuration;
    public TextView videoFormate;
    public ShapeableImageView videoImg;
    public ImageView videoMore;
    public TextView videoName;
    public TextView videoPiex;
    public TextView videoSize;
}
