/*
 * Shows a small popup beside a tapped audio item, offering rename and delete actions for that
 * audio. Each click inflates a fresh view and builds a new focusable PopupWindow. Both are stored
 * on the fragment, overwriting whatever the previous click left there. The view is measured before
 * it is shown so that its width can shift it left of the anchor. The rename and delete views each
 * get an AudioItemClickListener carrying the fragment, the activity and the tapped audio.
 */
package app.audio;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralvanix.useful.video.R;
import com.ralvanix.video.model.AudioFolderModel;
import com.ralvanix.video.view.AudioPlayListActivity;
import com.ralvanix.video.view.VideoBaseActivity;

import app.ui.adapter.AudioClickListener;

public final class AudioPopupListener implements AudioClickListener {

    /**
     * The fragment whose rootView and popupWindow fields this listener replaces on every click.
     */
    public final AudioFragment fragment;

    public AudioPopupListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View anchor, AudioFolderModel.AudioModel audio) {
        Log.d("video_AudioFragment", "onShow: ");
        FragmentActivity activity = fragment.getActivity();
        VideoBaseActivity baseActivity = null;
        // baseActivity stays null when the hosting activity is not a VideoBaseActivity, and is passed
        // on to both listeners either way.
        if (activity instanceof VideoBaseActivity) {
            baseActivity = (VideoBaseActivity) activity;
        }
        // The view is inflated with a null parent, so layout attributes on the layout's root are
        // not applied.
        fragment.rootView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.video_lat_pop_view, null);
        // The last argument makes the popup focusable from the start; together with
        // setOutsideTouchable, a touch outside dismisses it.
        fragment.popupWindow = new PopupWindow(fragment.rootView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        fragment.popupWindow.setOutsideTouchable(true);
        if (fragment.popupWindow != null) {
            fragment.popupWindow.setFocusable(true);
        }
        int[] location = new int[2];
        // These are screen coordinates, which matches showAtLocation with NO_GRAVITY treating x
        // and y as offsets from the screen's top-left.
        anchor.getLocationOnScreen(location);
        int anchorX = location[0];
        int anchorY = location[1];

        if (fragment.rootView != null) {
            // The view must be measured here, before it is shown, or getMeasuredWidth would be 0
            // and the popup would cover the anchor.
            fragment.rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }

        int popupWidth = fragment.rootView != null ? fragment.rootView.getMeasuredWidth() : 0;

        // The popup is placed to the left of the anchor
        int posX = anchorX - popupWidth;
        // For example, an anchor at x=500 and a popup 200 wide give posX=300, so the popup's right
        // edge meets the anchor's left edge.
        TextView rename = null;
        if (fragment.rootView != null) {
            rename = fragment.rootView.findViewById(R.id.rename);
        }
        TextView delete = null;
        if (fragment.rootView != null) {
            delete = fragment.rootView.findViewById(R.id.delete);
        }

       if (rename != null) {
           // The last argument is 0 for the rename view and 1 for the delete view; both listeners
           // act on the same audio.
           rename.setOnClickListener(new AudioItemClickListener(fragment,baseActivity,audio,0));
       }
        if (delete != null) {
            delete.setOnClickListener(new AudioItemClickListener(fragment,baseActivity,audio,1));
        }
        if (fragment.popupWindow != null) {
            // The popup's top is aligned with the anchor's top, because y is anchorY unchanged.
            fragment.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, posX, anchorY);
        }
    }

    /** The row menu's "Open": plays the audio. */
    @Override
    public final void onItemAudioClick(AudioFolderModel.AudioModel audio) {
        Intent intent = new Intent(fragment.getContext(), AudioPlayListActivity.class);
        intent.putExtra("audio_model", audio);
        fragment.startActivity(intent);
    }

    /** After the row menu renamed or deleted a file: reloads the list. */
    @Override
    public final void initViewData() {
        fragment.startLoading();
    }
}
