// Views of layout video_lat_all_skit (SkitsAllViewActivity), looked up by the activity.
package skitsbinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import titlebar.TitleBarBinding;
import emptyview.EmptyViewBinding;

/**
 * The screen's holder, with an included title bar and an empty view beside the list and the ad
 * frame.
 */
public final class SkitsAllViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout adFrame;
    public final RecyclerView recyclerView;
    public final EmptyViewBinding emptyView;
    public final TitleBarBinding titleBar;

    /**
     * adFrame comes before rootView here, unlike the sibling bindings that take rootView first, so
     * callers must pass the frame first or the two views end up swapped.
     */
    public SkitsAllViewBinding(FrameLayout adFrame, RelativeLayout rootView, RecyclerView recyclerView,
            EmptyViewBinding emptyView, TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.titleBar = titleBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
