// Views of layout presets_video_lat_fragment_audio (AudioFilesFragment), looked up by the fragment.
package holders;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the audio list fragment's views after the fragment has looked them up. Every field is
 * final and set once by the constructor. The empty state here is a plain LinearLayout, not an
 * EmptyViewBinding.
 */
public final class PresetAudioBinding {
    private final LinearLayout rootView;
    public final RecyclerView audioRecycle;
    public final LinearLayout emptyView;
    public final ImageView icSmallRead;
    public final LottieAnimationView loadingAnim;
    public final SearchView searchView;
    public final ImageView videoMenu;

    public PresetAudioBinding(LinearLayout rootView, RecyclerView audioRecycle, LinearLayout emptyView,
            ImageView icSmallRead, LottieAnimationView loadingAnim, SearchView searchView, ImageView videoMenu,
            int tag) {
        this.rootView = rootView;
        this.audioRecycle = audioRecycle;
        this.emptyView = emptyView;
        this.icSmallRead = icSmallRead;
        this.loadingAnim = loadingAnim;
        this.searchView = searchView;
        this.videoMenu = videoMenu;
    }

    /**
     * Returns the root LinearLayout given to the constructor, the parent of every other field's
     * view.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
