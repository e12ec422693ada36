/*
 * Parses the server's video config reply and, when the inner model reports code 200, stores its
 * video list in the shared AdState.videos. Any other outcome refreshes the signature and calls
 * initVideoConfig on the activity again, so each refused reply leads to another request. The reply
 * goes through two parses: first into a CommonModel, then the first value of its group is
 * converted back to JSON and read as a ServerVideoModel.
 */
package app.video;

import android.util.Log;

import com.ralvanix.video.model.CommonModel;
import com.ralvanix.video.model.ServerVideoModel;
import com.ralvanix.video.view.VideoStartActivity;
import com.ralvanix.video.view.StartResponseType;
import com.ralvanix.video.view.VideoListType;
import com.google.gson.Gson;

import java.util.List;

import callbacks.ResponseCallback;
import app.media.AdState;

public final class VideoConfigCallback implements ResponseCallback {
    public final VideoStartActivity activity;

    public VideoConfigCallback(VideoStartActivity videoStartActivity) {
        this.activity = videoStartActivity;
    }

    @Override
    public final void onFailed(String error) {
        Log.d("video_VideoStartActivity", "initVideoConfig onFailed: " + error);
    }

    @Override
    public final void onResponse(String response) {
        try {
            Log.d("video_VideoStartActivity", "initVideoConfig onResponse: ".concat(response));
            Gson gson = new Gson();
            CommonModel data = gson.fromJson(response,
                    new StartResponseType().getType());
            CommonModel.Data group;
            List<CommonModel.Entry> entries;
            CommonModel.Entry firstEntry;
            Object value;
            // The payload sits in the first entry of the response group
            if (data != null && (group = data.getCufxllwaay()) != null
                    && (entries = group.getSblwiflr()) != null && (firstEntry = entries.get(0)) != null) {
                value = firstEntry.getSduhchdz();
            } else {
                // When any level is missing, value stays null. toJsonTree(null) yields a JSON
                // null, which parses to a null model and so takes the retry branch.
                value = null;
            }
            ServerVideoModel serverVideoModel = gson.fromJson(gson.toJsonTree(value),
                    new VideoListType().getType());

            // For example, code 200 with no inner data sets AdState.videos to null and logs null.
            // Code 403 or a null model triggers another config request.
            if (serverVideoModel != null && serverVideoModel.getJdxpiis() == 200) {
                ServerVideoModel.VideoList videoData = serverVideoModel.getFrehzh();
                // The shared list is always replaced here, even by null, so an earlier list is
                // dropped.
                AdState.videos = videoData != null ? videoData.getDnxefmhkjou() : null;
                List videos = AdState.videos;
                Log.d("video_VideoStartActivity", "initVideoConfig onResponse: " + (videos != null ? videos.size() : null));
            } else {
                EventTracker.updateSignature();
                // The signature is refreshed before the new request is issued.
                activity.initVideoConfig();
            }
        } catch (Exception e) {
            // An empty value list makes get(0) throw. That case and any parse error are only
            // logged, and no further request is made.
            Log.d("video_VideoStartActivity", "initVideoConfig occurs exception: " + e);
        }

    }
}
