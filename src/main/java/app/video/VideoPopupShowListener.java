/*
 * When a video item is clicked, inflates a small menu, wraps it in a focusable popup and shows it
 * at the item's screen position, shifted left by the menu's width. The inflated view and the popup
 * are stored on the activity, and each click replaces both. The rename entry gets a
 * VideoListMenuClickListener with action 0 and the delete entry one with action 1, both bound to the
 * clicked video model. The row menu's Open plays the video after an interstitial, and after the row
 * menu renamed or deleted a file the folder is read again from MediaStore and the list rebound.
 */
package app.video;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvanix.useful.video.R;
import com.ralvanix.video.model.VideoFolderModel;
import com.ralvanix.video.view.VideoListActivity;

import app.media.VideoUtils;
import app.ui.adapter.VideoClickListener;
import app.ui.adapter.VideoPlayAction;

import java.util.Objects;

public final class VideoPopupShowListener implements VideoClickListener {
    public final VideoListActivity activity;

    public VideoPopupShowListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(
        View view,
        VideoFolderModel.VideoModel videoModel
    ) {
        Log.d("videos_VideoListActivity", "onShow: ");
        // The menu is inflated with no parent, so its size comes only from the WRAP_CONTENT popup
        // created next.
        this.activity.anchorView = LayoutInflater.from(this.activity).inflate(R.layout.video_lat_pop_view, null);
        (this.activity.popupWindow = new PopupWindow(
                this.activity.anchorView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
        )).setOutsideTouchable(true);
        PopupWindow popup = this.activity.popupWindow;
        if (popup != null) {
            // This repeats the focusable flag passed to the constructor. Together with outside
            // touch, a tap outside the menu dismisses it.
            popup.setFocusable(true);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        View menu = this.activity.anchorView;
        if (menu != null) {
            // measure(0, 0) uses unspecified specs, so getMeasuredWidth returns the menu's natural
            // width before it is shown. Without this call the width reads 0 and the popup would
            // cover the item.
            menu.measure(0, 0);
        }
        // For example, an item at x = 300 with a 200-pixel menu gives 100. An item near the left
        // edge can give a negative value.
        // Place the popup to the left of the clicked view
        int popupX = x - (menu != null ? menu.getMeasuredWidth() : 0);
        TextView rename = menu != null ? menu.findViewById(R.id.rename) : null;
        TextView delete = menu != null ? menu.findViewById(R.id.delete) : null;
        if (rename != null) {
            rename.setOnClickListener(
                    new VideoListMenuClickListener(this.activity, videoModel, 0)
            );
        }
        if (delete != null) {
            delete.setOnClickListener(
                    new VideoListMenuClickListener(this.activity, videoModel, 1)
            );
        }
        if (popup != null) {
            // With NO_GRAVITY, popupX and y are absolute screen coordinates, so the menu's top
            // lines up with the item's top. The clicked view only supplies the window to attach
            // to.
            popup.showAtLocation(view, Gravity.NO_GRAVITY, popupX, y);
        }
    }

    @Override
    public void onItemVideoClick(VideoFolderModel.VideoModel videoModel) {
        this.activity.showInterstitialAd(1894294944276156416L, true,
                new VideoPlayAction(this.activity.videoAdapter, videoModel));
    }

    @Override
    public void initViewData() {
        VideoFolderModel shown = this.activity.folderModel;
        if (shown != null) {
            shown.setVideos(null);
            for (VideoFolderModel folder : VideoUtils.INSTANCE.getFolderList()) {
                if (Objects.equals(folder.getFolderPath(), shown.getFolderPath())) {
                    shown.setVideos(folder.getVideos());
                }
            }
        }
        VideoListActivity.bindVideoList(this.activity, shown != null ? shown.getVideos() : null);
    }
}
