/*
 * RecordAdapter's click handler for VideoAudioPlayRecordActivity: a row tap opens the player
 * (after the interstitial, through RecordPlayAction), and a refresh rebuilds the list through
 * RecordListRefreshCallback.
 */
package app.video;

import app.ui.adapter.RecordPlayAction;
import app.ui.adapter.RecordClickListener;
import com.ralvanix.video.model.AudioFolderModel;
import com.ralvanix.video.view.VideoAudioPlayRecordActivity;

public final class RecordClickHandler implements RecordClickListener {
    public final VideoAudioPlayRecordActivity activity;

    public RecordClickHandler(VideoAudioPlayRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRecordAudioClick(AudioFolderModel.AudioModel model) {
        activity.showInterstitialAd(1894299766558560256L, false,
                new RecordPlayAction(activity.getRecordAdapter(), model));
    }

    @Override
    public void onItemRecordRefresh() {
        new RecordListRefreshCallback(activity, null).onResult("");
    }
}
