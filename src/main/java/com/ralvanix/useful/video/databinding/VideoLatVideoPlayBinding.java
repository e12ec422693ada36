// View binding of layout/video_lat_video_play.xml (VideoPlayActivity): video_title bar, player_view, ad_frame.
package com.ralvanix.useful.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.media3.ui.PlayerView;

import com.ralvanix.useful.video.R;

import titlebar.TitleBarBinding;

/**
 * Binds the play screen's title bar, player and ad frame. inflate creates the root and hands it to
 * bind, which checks each view and wraps the title bar in its own binding. All three views are
 * required, and the first one missing throws a NullPointerException that names its resource.
 */
public final class VideoLatVideoPlayBinding {

    private final LinearLayout rootView;

    public final TitleBarBinding videoTitle;

    public final PlayerView playerView;

    public final FrameLayout adFrame;

    private VideoLatVideoPlayBinding(LinearLayout rootView, TitleBarBinding videoTitle, PlayerView playerView,
            FrameLayout adFrame) {
        this.rootView = rootView;
        this.videoTitle = videoTitle;
        this.playerView = playerView;
        this.adFrame = adFrame;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment.
     */
    public static VideoLatVideoPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoLatVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards, so root is always the
        // layout's LinearLayout; with attachment requested, parent must not be null.
        View root = inflater.inflate(R.layout.video_lat_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind also works on a view inflated elsewhere, but its root must be a LinearLayout holding
     * all three ids, or it fails with ClassCastException or NullPointerException. The views are
     * checked in this order: video_title, player_view, ad_frame.
     */
    public static VideoLatVideoPlayBinding bind(View rootView) {
        View videoTitle = rootView.findViewById(R.id.video_title);
        if (videoTitle == null) {
            throw missing(rootView, R.id.video_title);
        }
        PlayerView playerView = rootView.findViewById(R.id.player_view);
        if (playerView == null) {
            throw missing(rootView, R.id.player_view);
        }
        FrameLayout adFrame = rootView.findViewById(R.id.ad_frame);
        if (adFrame == null) {
            throw missing(rootView, R.id.ad_frame);
        }
        return new VideoLatVideoPlayBinding((LinearLayout) rootView, TitleBarBinding.bind(videoTitle), playerView,
                adFrame);
    }

    /**
     * Builds the exception but does not throw it. Each caller throws it itself, which lets the
     * compiler see that those branches end there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
