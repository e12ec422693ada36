// Views of layout video_lat_fragment_video (VideoFragment), filled in by the fragment after it looks them up.
package bindings;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

public final class VideoListBinding {
    public LinearLayout emptyView;
    public LinearLayout latLoadVideo;
    public LottieAnimationView loadingAnim;
    public RecyclerView videoRecycle;
}
