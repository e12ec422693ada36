// Views of layout video_lat_waller_paper_result (VideoWallerPaperResultActivity), looked up by the activity.
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import titlebar.TitleBarBinding;

/**
 * Views of the wallpaper result screen: the ad container, the nested title bar binding and the
 * wallerPaper container, all under a LinearLayout root handed in by the activity.
 */
public final class WallpaperResultBinding {
    private final LinearLayout rootView;
    public final FrameLayout adFrame;
    public final TitleBarBinding titleBar;
    public final LinearLayout wallerPaper;

    public WallpaperResultBinding(LinearLayout rootView, FrameLayout adFrame, TitleBarBinding titleBar,
            LinearLayout wallerPaper, int tag) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.titleBar = titleBar;
        this.wallerPaper = wallerPaper;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
