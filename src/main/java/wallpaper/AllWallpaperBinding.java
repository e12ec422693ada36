// Views of layout video_lat_video_all_waller_paper (VideoAllWallerPaperActivity), looked up by the activity.
package wallpaper;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import titlebar.TitleBarBinding;
import emptyview.EmptyViewBinding;

/**
 * The list screen's holder, rooted in a LinearLayout rather than the RelativeLayout most sibling
 * bindings use.
 */
public final class AllWallpaperBinding {
    private final LinearLayout rootView;
    public final FrameLayout adFrame;
    public final EmptyViewBinding emptyView;
    public final TitleBarBinding titleBar;
    public final RecyclerView recycleView;

    /**
     * Stores the two sub-bindings, emptyView and titleBar, next to the plain views; they come in
     * the order the activity looks them up.
     */
    public AllWallpaperBinding(LinearLayout rootView, FrameLayout adFrame, EmptyViewBinding emptyView,
            TitleBarBinding titleBar, RecyclerView recycleView) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.emptyView = emptyView;
        this.titleBar = titleBar;
        this.recycleView = recycleView;
    }

    /**
     * Returns the LinearLayout root, so callers that expect a RelativeLayout from the sibling
     * bindings must not cast it.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
