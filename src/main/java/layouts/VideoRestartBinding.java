// View binding of layout/video_restart.xml (VideoReStartActivity): progress_bar and percent_text.
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvanix.useful.video.R;

/**
 * Unlike the bindings built by hand, this one inflates and binds itself, and it fails at once if
 * the layout lacks either view.
 */
public final class VideoRestartBinding {

    private final LinearLayout rootView;

    public final ProgressBar progressBar;

    public final TextView percentText;

    private VideoRestartBinding(LinearLayout rootView, ProgressBar progressBar, TextView percentText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * parent.
     */
    public static VideoRestartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and added by hand only when attachToParent is true,
     * so parent must be non-null in that case.
     */
    public static VideoRestartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_restart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in turn, and the first missing one throws, so a partly filled
     * binding is never returned; rootView must also be a LinearLayout for the cast on return to
     * succeed.
     */
    public static VideoRestartBinding bind(View rootView) {
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        if (progressBar == null) {
            throw missing(rootView, R.id.progress_bar);
        }
        TextView percentText = rootView.findViewById(R.id.percent_text);
        if (percentText == null) {
            throw missing(rootView, R.id.percent_text);
        }
        return new VideoRestartBinding((LinearLayout) rootView, progressBar, percentText);
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw missing(...); the
     * message names the id by its resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
