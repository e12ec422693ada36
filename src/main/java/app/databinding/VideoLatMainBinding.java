// View binding of layout/video_lat_main.xml (home screen of VideoMainActivity), built by the activity from its looked-up views.
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Holds references only and neither inflates nor looks up views, so each field is exactly what the
 * caller passed, null included.
 */
public final class VideoLatMainBinding {

    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final RelativeLayout rootView;

    public final FrameLayout adFrame;

    public final RelativeLayout mainBrowser;

    public final RelativeLayout mainDrama;

    public final RelativeLayout mainMusic;

    public final RelativeLayout mainVideo;

    public final RelativeLayout mainWallerPaper;

    public final ImageView videoMenu;

    /**
     * Every field is final and set once here, so a binding never changes after construction and a
     * new view hierarchy needs a new instance.
     */
    public VideoLatMainBinding(RelativeLayout rootView, FrameLayout adFrame, RelativeLayout mainBrowser,
            RelativeLayout mainDrama, RelativeLayout mainMusic, RelativeLayout mainVideo,
            RelativeLayout mainWallerPaper, ImageView videoMenu) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.mainBrowser = mainBrowser;
        this.mainDrama = mainDrama;
        this.mainMusic = mainMusic;
        this.mainVideo = mainVideo;
        this.mainWallerPaper = mainWallerPaper;
        this.videoMenu = videoMenu;
    }

    /**
     * Returns the root given to the constructor.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
