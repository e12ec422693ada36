// Views of layout video_lat_video_skits (VideoSkitsActivity), looked up by the activity.
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.youth.banner.Banner;
import titlebar.TitleBarBinding;
import emptyview.EmptyViewBinding;

/**
 * Groups the skits screen's views. The empty view and the title bar are held as nested bindings,
 * not raw views, so their inner views are reached through those objects. Every field is set once
 * from the constructor, and none of the arguments is checked for null.
 */
public final class VideoSkitsBinding {
    private final LinearLayout rootView;
    public final FrameLayout adFrame;
    /**
     * Banner is used as a raw type, so the warning is suppressed here and again on the
     * constructor.
     */
    @SuppressWarnings("rawtypes")
    public final Banner banner;
    public final EmptyViewBinding emptyView;
    public final TitleBarBinding titleBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout moreHotLayout;

    @SuppressWarnings("rawtypes")
    public VideoSkitsBinding(LinearLayout rootView, FrameLayout adFrame, Banner banner, EmptyViewBinding emptyView,
            TitleBarBinding titleBar, RecyclerView recyclerView, RelativeLayout moreHotLayout, int tag) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.banner = banner;
        this.emptyView = emptyView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.moreHotLayout = moreHotLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
