// Views of layout video_lat_audio_list (AudioListActivity), looked up by the activity.
package audiolist;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import titlebar.TitleBarBinding;
import emptyview.EmptyViewBinding;

/**
 * Keeps the screen's root layout, ad frame, audio list and the nested empty-view and title-bar
 * bindings in final fields that the constructor sets once. Only the root is private and is read
 * through getRoot.
 */
public final class AudioListBinding {
    private final RelativeLayout rootView;
    public final FrameLayout adFrame;
    public final RecyclerView audioRecycle;
    public final EmptyViewBinding emptyView;
    public final TitleBarBinding titleBar;

    /**
     * The ad frame comes before the root layout here, unlike the field order, so callers must pass
     * the arguments in this order.
     */
    public AudioListBinding(FrameLayout adFrame, RelativeLayout rootView, RecyclerView audioRecycle,
            EmptyViewBinding emptyView, TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.audioRecycle = audioRecycle;
        this.emptyView = emptyView;
        this.titleBar = titleBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
