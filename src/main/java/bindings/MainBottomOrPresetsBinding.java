// Views of layout video_lat_main_bottom (VideoMainBottomActivity, tag 13) or video_lat_video_presets
// (VideoPresetsActivity, tag 14), looked up by the activity; fields of the other layout stay null.
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import titlebar.TitleBarBinding;

/**
 * Serves two layouts. Each constructor fills its own group of fields and sets the other group to
 * null; rootView and adFrame are the only fields both of them set. A reader of searchView,
 * menuButton, titleBar or videoRecycle gets null unless the matching constructor was used.
 */
public final class MainBottomOrPresetsBinding {
    private final RelativeLayout rootView;
    public final FrameLayout adFrame;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout mainFragment;
    public final SearchView searchView;
    public final ImageView menuButton;
    public final LinearLayout emptyView;
    public final TitleBarBinding titleBar;
    public final LottieAnimationView loadingAnim;
    public final RecyclerView videoRecycle;

    /**
     * Bottom-navigation layout. The videoMenu argument is stored as menuButton, and emptyView,
     * titleBar, loadingAnim and videoRecycle stay null. This overload is chosen because its third
     * argument is a BottomNavigationView.
     */
    public MainBottomOrPresetsBinding(RelativeLayout rootView, FrameLayout adFrame, BottomNavigationView bottomNavigation,
            FrameLayout mainFragment, SearchView searchView, ImageView videoMenu, int tag) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.bottomNavigation = bottomNavigation;
        this.mainFragment = mainFragment;
        this.searchView = searchView;
        this.menuButton = videoMenu;
        this.emptyView = null;
        this.titleBar = null;
        this.loadingAnim = null;
        this.videoRecycle = null;
    }

    /**
     * Presets layout. Its third parameter is a LinearLayout rather than a BottomNavigationView,
     * which is what separates it from the other overload. bottomNavigation, mainFragment,
     * searchView and menuButton stay null.
     */
    public MainBottomOrPresetsBinding(RelativeLayout rootView, FrameLayout adFrame, LinearLayout emptyView,
            TitleBarBinding titleBar, LottieAnimationView loadingAnim, RecyclerView videoRecycle, int tag) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.bottomNavigation = null;
        this.mainFragment = null;
        this.searchView = null;
        this.menuButton = null;
        this.emptyView = emptyView;
        this.titleBar = titleBar;
        this.loadingAnim = loadingAnim;
        this.videoRecycle = videoRecycle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
