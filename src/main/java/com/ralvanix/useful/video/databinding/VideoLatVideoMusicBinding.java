// View binding of layout video_lat_video_music (VideoMusicActivity), written in the form view binding generates.
package com.ralvanix.useful.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.ralvanix.useful.video.R;
import titlebar.TitleBarBinding;

/**
 * Binds the music screen's six views after inflating the layout with no parent. Every view is
 * required. The title bar, an included layout, is wrapped in its own binding instead of being
 * cast.
 */
public final class VideoLatVideoMusicBinding {
    private final LinearLayout rootView;
    public final FrameLayout adFrame;
    public final RecyclerView audioRecycle;
    public final LinearLayout emptyView;
    public final TitleBarBinding latTitle;
    public final LottieAnimationView loadingAnim;
    public final SearchView searchView;

    private VideoLatVideoMusicBinding(LinearLayout rootView, FrameLayout adFrame, RecyclerView audioRecycle,
            LinearLayout emptyView, TitleBarBinding latTitle, LottieAnimationView loadingAnim,
            SearchView searchView) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.audioRecycle = audioRecycle;
        this.emptyView = emptyView;
        this.latTitle = latTitle;
        this.loadingAnim = loadingAnim;
        this.searchView = searchView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoLatVideoMusicBinding inflate(LayoutInflater inflater) {
        // There is no parent, so the root's layout_ attributes are not turned into LayoutParams
        // here; they take effect only once the activity sets the root as its content.
        View root = inflater.inflate(R.layout.video_lat_video_music, null, false);
        // Index order matters for the casts below: 0 ad frame, 1 audio list, 2 empty view, 3 title
        // bar, 4 loading animation, 5 search view. Adding a view means keeping this array and the
        // constructor call in step.
        int[] ids = {R.id.ad_frame, R.id.audio_recycle, R.id.empty_view, R.id.lat_title, R.id.loading_anim,
                R.id.searchView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            // A view that is missing from the layout fails here by name, rather than later as a
            // null field.
            if (views[i] == null) {
                throw new NullPointerException(
                        "Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // views[3] is the root of the included title bar, so TitleBarBinding.bind builds its own
        // binding from it. The other five views are cast directly.
        return new VideoLatVideoMusicBinding((LinearLayout) root, (FrameLayout) views[0], (RecyclerView) views[1],
                (LinearLayout) views[2], TitleBarBinding.bind(views[3]), (LottieAnimationView) views[4],
                (SearchView) views[5]);
    }
}
