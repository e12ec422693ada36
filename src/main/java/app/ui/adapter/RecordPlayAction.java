/*
 * An AdDismissListener that opens AudioPlayListActivity for one audio item from a RecordAdapter;
 * onSkip does nothing.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import callbacks.AdDismissListener;

import com.ralvanix.video.model.AudioFolderModel;
import com.ralvanix.video.view.AudioPlayListActivity;

public final class RecordPlayAction implements AdDismissListener {
    public final RecordAdapter owner;
    public final AudioFolderModel.AudioModel model;

    public RecordPlayAction(RecordAdapter adapter, AudioFolderModel.AudioModel audio) {
        owner = adapter;
        model = audio;
    }

    @Override
    public void onSkip() {}

    @Override
    public void onFinish() {
        Activity activity;
        // The adapter's activity is read once; a null value skips both the launch and the log
        // line.
        if ((activity = owner.activity) != null) {
            final Intent intent = new Intent(owner.activity, AudioPlayListActivity.class);
            // The model is passed under the "audio_model" extra key.
            intent.putExtra("audio_model", model);
            // The log text uses the model's string form.
            Log.d("AudioAdapter", "onBindViewHolder audioModel: " + model);
            activity.startActivity(intent);
        }
    }
}
