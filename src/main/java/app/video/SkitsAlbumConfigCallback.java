/*
 * Handles the server reply for the skits album configuration during app start. The reply is parsed
 * into a common envelope, the payload is taken from the body's first item, and that payload is
 * parsed again as the album model. A status of 200 stores the album list in AdState.skits and
 * tells the activity it has loaded; anything else reports config_error and calls
 * onSkitsAlbumFailed. Exceptions are only logged, and then neither callback runs.
 */
package app.video;

import android.util.Log;

import app.media.AdState;

import com.ralvanix.video.model.CommonModel;
import com.ralvanix.video.model.ServerSkitsAlbumModel;
import com.ralvanix.video.view.VideoStartActivity;
import com.ralvanix.video.view.StartResponseType;
import com.ralvanix.video.view.SkitsAlbumType;
import com.google.gson.Gson;

import java.util.List;

public final class SkitsAlbumConfigCallback implements callbacks.ResponseCallback {
    public final VideoStartActivity activity;

    public SkitsAlbumConfigCallback(VideoStartActivity videoStartActivity) {
        this.activity = videoStartActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            Log.d("video_VideoStartActivity", "initSkitsAlbumConfig onResponse: ".concat(response));
            Gson gson = new Gson();
            // StartResponseType supplies the generic Type that Gson needs for the envelope.
            CommonModel data = gson.fromJson(response, new StartResponseType().getType());
            CommonModel.Data body;
            List<CommonModel.Entry> items;
            CommonModel.Entry firstItem;
            Object payload;
            // The strategy payload sits in the first item of the response body.
            if (data != null && (body = data.getCufxllwaay()) != null
                    && (items = body.getSblwiflr()) != null && (firstItem = items.get(0)) != null) {
                payload = firstItem.getSduhchdz();
            } else {
                payload = null;
            }
            // The payload is written back to a JSON tree and parsed into the album model; a null
            // payload yields a null model and takes the failure branch.
            ServerSkitsAlbumModel strategyModel = gson.fromJson(gson.toJsonTree(payload), new SkitsAlbumType().getType());
            if (strategyModel == null || strategyModel.getMkjesdzjtufv() != 200) {
                EventTracker.reportDeviceInfo("config_error", null);
                this.activity.onSkitsAlbumFailed();
            } else {
                ServerSkitsAlbumModel.AlbumList albumData = strategyModel.getMiklfafv();
                AdState.skits = albumData != null ? albumData.getYlfjirgvca() : null;
                VideoStartActivity.onSkitsAlbumLoaded(this.activity);
                StringBuilder builder = new StringBuilder("initSkitsAlbumConfig onResponse: ");
                List skitsAlbums = AdState.skits;
                // Logs the album count, or "null" when no list was stored.
                Log.d("video_VideoStartActivity", builder.append(skitsAlbums != null ? skitsAlbums.size() : null).toString());
            }
        } catch (Exception e) {
            Log.d("video_VideoStartActivity", "initSkitsAlbumConfig occurs exception: " + e);
        }
    }

    @Override
    public void onFailed(String error) {
        // A transport failure is only logged; the activity is not notified.
        Log.d("video_VideoStartActivity", "initSkitsAlbumConfig onFailed: " + error);
    }
}
