/*
 * When an audio item is clicked, inflates the shared menu layout, wraps it in a popup that closes
 * on outside touch and places it beside the item. Both the view and the popup are written to the
 * activity, and each click overwrites the previous pair. The rename and delete entries get
 * AudioListMenuClickListener instances bound to the clicked audio model, with action 0 for rename and
 * 1 for delete.
 */
package app.video;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvanix.useful.video.R;
import com.ralvanix.video.model.AudioFolderModel;
import com.ralvanix.video.view.AudioListActivity;
import com.ralvanix.video.view.AudioPlayListActivity;

import app.media.AdState;
import app.media.VideoUtils;

import app.ui.adapter.AudioClickListener;

public final class AudioPopupShowListener implements AudioClickListener {
    public final AudioListActivity activity;

    public AudioPopupShowListener(AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(
        View view,
        AudioFolderModel.AudioModel audioModel
    ) {
        Log.d("videos_AudioListActivity", "onShow: ");
        // There is no parent view, so the WRAP_CONTENT sizes given to the popup decide the menu's
        // size.
        this.activity.anchorView = LayoutInflater.from(this.activity).inflate(R.layout.video_lat_pop_view, null);
        (this.activity.popupWindow = new PopupWindow(
                this.activity.anchorView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
        )).setOutsideTouchable(true);
        PopupWindow popup = this.activity.popupWindow;
        if (popup != null) {
            // The focusable flag was already passed to the constructor. With outside touch
            // enabled, tapping elsewhere closes the menu.
            popup.setFocusable(true);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        View menu = this.activity.anchorView;
        if (menu != null) {
            // Unspecified measure specs let the menu report its natural width before it is on
            // screen. Without this, getMeasuredWidth stays 0 and the offset below does nothing.
            menu.measure(0, 0);
        }
        // For example, an item at x = 500 with a 180-pixel menu places the menu at 320. Items
        // close to the left edge yield a negative x.
        // Place the popup to the left of the clicked view
        int popupX = x - (menu != null ? menu.getMeasuredWidth() : 0);
        TextView rename = menu != null ? menu.findViewById(R.id.rename) : null;
        TextView delete = menu != null ? menu.findViewById(R.id.delete) : null;
        if (rename != null) {
            rename.setOnClickListener(
                    new AudioListMenuClickListener(this.activity, audioModel, 0)
            );
        }
        if (delete != null) {
            delete.setOnClickListener(
                    new AudioListMenuClickListener(this.activity, audioModel, 1)
            );
        }
        if (popup != null) {
            // NO_GRAVITY treats popupX and y as screen coordinates, so the menu's top edge matches
            // the item's top edge. view is used only to find the window.
            popup.showAtLocation(view, Gravity.NO_GRAVITY, popupX, y);
        }
    }

    /** The row menu's "Open": plays the audio. */
    @Override
    public final void onItemAudioClick(AudioFolderModel.AudioModel audioModel) {
        Intent intent = new Intent(this.activity, AudioPlayListActivity.class);
        intent.putExtra("audio_model", audioModel);
        this.activity.startActivity(intent);
    }

    /**
     * After the row menu renamed or deleted a file: rescans the audio folders, takes the open
     * folder's new state (same path) and rebinds the list.
     */
    @Override
    public final void initViewData() {
        AdState.audioFolders = VideoUtils.getAudioFolderList();
        AudioFolderModel open = this.activity.folderModel;
        if (open != null) {
            for (AudioFolderModel folder : AdState.audioFolders) {
                if (folder.getFolderPath() != null && folder.getFolderPath().equals(open.getFolderPath())) {
                    this.activity.folderModel = folder;
                }
            }
        }
        AudioListActivity.bindAudioList(this.activity,
                this.activity.folderModel != null ? this.activity.folderModel.getAudios() : null);
    }
}
