// Views of layout presets_video_lat_fragment_video (PresetVideoFragment), looked up by the fragment.
package layouts;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * A plain holder of the views the fragment looked up. It looks nothing up itself, so each field is
 * whatever the fragment passed, null included.
 */
public final class PresetVideoBinding {
    private final RelativeLayout rootView;
    public final LinearLayout emptyView;
    public final LottieAnimationView loadingAnim;
    public final RecyclerView videoRecycle;

    public PresetVideoBinding(RelativeLayout rootView, LinearLayout emptyView, LottieAnimationView loadingAnim,
            RecyclerView videoRecycle, int tag) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadingAnim = loadingAnim;
        this.videoRecycle = videoRecycle;
    }

    /**
     * Returns the rootView given to the constructor, the only field kept private.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
