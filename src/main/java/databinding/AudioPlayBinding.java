// View binding of layout audio_play (AudioPlayListActivity), written in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.ralvanix.useful.video.R;
import titlebar.TitleBarBinding;

/**
 * Holds the views of layout audio_play. Only inflate builds it, since the constructor is private.
 */
public final class AudioPlayBinding {
    private final LinearLayout rootView;
    public final FrameLayout adFrame;
    public final ImageView audioFavorites;
    public final LottieAnimationView audioPlayAnim;
    public final TextView currentTime;
    public final ImageView icBackward;
    public final ImageView icForward;
    public final ImageView icPlayPause;
    public final TextView musicName;
    public final SeekBar seekBar;
    public final TitleBarBinding titleBar;
    public final TextView totalTime;

    private AudioPlayBinding(LinearLayout rootView, FrameLayout adFrame, ImageView audioFavorites,
            LottieAnimationView audioPlayAnim, TextView currentTime, ImageView icBackward, ImageView icForward,
            ImageView icPlayPause, TextView musicName, SeekBar seekBar, TitleBarBinding titleBar,
            TextView totalTime) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.audioFavorites = audioFavorites;
        this.audioPlayAnim = audioPlayAnim;
        this.currentTime = currentTime;
        this.icBackward = icBackward;
        this.icForward = icForward;
        this.icPlayPause = icPlayPause;
        this.musicName = musicName;
        this.seekBar = seekBar;
        this.titleBar = titleBar;
        this.totalTime = totalTime;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must set getRoot() as the content
     * view or add it somewhere. Each id is looked up in turn. A missing id stops the build with a
     * NullPointerException that names the resource, so the layout and this list must stay in step.
     */
    public static AudioPlayBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.audio_play, null, false);
        // Each id's place in this array is the index its view gets in views. The constructor call
        // below reads views[0] to views[10] by position. For example, title_bar sits at index 9
        // and is wrapped by TitleBarBinding.bind. Adding or reordering an id means changing both
        // lists.
        int[] ids = {R.id.ad_frame, R.id.audio_favorites, R.id.audio_play_anim, R.id.current_time, R.id.ic_backward,
                R.id.ic_forward, R.id.ic_play_pause, R.id.music_name, R.id.seek_bar, R.id.title_bar, R.id.total_time};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException(
                        "Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The casts expect a LinearLayout root and the listed type for each view. Any other type
        // throws a ClassCastException.
        return new AudioPlayBinding((LinearLayout) root, (FrameLayout) views[0], (ImageView) views[1],
                (LottieAnimationView) views[2], (TextView) views[3], (ImageView) views[4], (ImageView) views[5],
                (ImageView) views[6], (TextView) views[7], (SeekBar) views[8], TitleBarBinding.bind(views[9]),
                (TextView) views[10]);
    }
}
