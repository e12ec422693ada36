/*
 * Turns a server response string into the episode list of one album. The response is parsed as a
 * generic wrapper, and the payload of its first entry is read again as an all-skits model. On
 * status 200, the episodes are stored on the constructor's album and logged. Any other outcome,
 * including an exception, reports a config error and calls the activity's failure handler.
 */
package app.video;

import android.util.Log;

import com.ralvanix.video.model.CommonModel;
import com.ralvanix.video.model.ServerAllSkitsModel;
import com.ralvanix.video.model.ServerSkitsAlbumModel;
import com.ralvanix.video.view.VideoStartActivity;
import com.ralvanix.video.view.StartResponseType;
import com.ralvanix.video.view.AllSkitsType;
import com.google.gson.Gson;

import java.util.List;

import callbacks.ResponseCallback;

/**
 * Loads the all-skits list into the album model. A missing model, a status other than 200 or a
 * body that fails to parse reports a config error and tells the activity.
 */
public final class AllSkitsConfigCallback implements ResponseCallback {
    /**
     * May be null; the success path then skips storing episodes but still logs.
     */
    public final ServerSkitsAlbumModel.Album albumModel;

    public final VideoStartActivity activity;

    public AllSkitsConfigCallback(ServerSkitsAlbumModel.Album album, VideoStartActivity videoStartActivity) {
        this.albumModel = album;
        this.activity = videoStartActivity;
    }

    /**
     * Only logs; unlike the error paths of onResponse, it neither reports a config error nor
     * notifies the activity.
     */
    @Override
    public final void onFailed(String error) {
        Log.d("video_VideoStartActivity", "initAllSkitsConfig onFailed: " + error);
    }

    @Override
    public final void onResponse(String response) {
        try {
            Gson gson = new Gson();
            CommonModel commonModel = gson.fromJson(response, new StartResponseType().getType());
            // The payload sits in the first entry of the response list
            CommonModel.Data group;
            List<CommonModel.Entry> items;
            CommonModel.Entry firstEntry;
            Object payload;
            // An empty list makes get(0) throw. The catch below reports it as a config error, as
            // the non-200 path does.
            if (commonModel != null && (group = commonModel.getCufxllwaay()) != null
                    && (items = group.getSblwiflr()) != null && (firstEntry = items.get(0)) != null) {
                payload = firstEntry.getSduhchdz();
            } else {
                payload = null;
            }
            // The payload is an untyped object, so it is turned back into a JSON tree and parsed
            // with the all-skits type; a null payload becomes JSON null, parses to null and takes
            // the error path below.
            ServerAllSkitsModel serverAllSkitsModel = gson.fromJson(gson.toJsonTree(payload), new AllSkitsType().getType());
            if (serverAllSkitsModel != null && serverAllSkitsModel.getLhgdfguzccp() == 200) {
                ServerSkitsAlbumModel.Album album = this.albumModel;
                if (album != null) {
                    ServerAllSkitsModel.EpisodeList skitsData = serverAllSkitsModel.getRwhmdp();
                    // A missing episode container stores null, replacing any episodes the album
                    // held.
                    album.setEpisodes(skitsData != null ? skitsData.getHdpynnzq() : null);
                }
                StringBuilder sb = new StringBuilder("initAllSkitsConfig onResponse size: ");
                List<ServerAllSkitsModel.Episode> episodes;
                // With no album or no episodes the log shows "null" instead of a size; an album
                // holding 12 episodes logs "size: 12".
                sb.append((album == null || (episodes = album.getEpisodes()) == null) ? null : episodes.size());
                sb.append(" name: ");
                sb.append(album != null ? album.getRrjwhc() : null);
                Log.d("video_VideoStartActivity", sb.toString());
                // Keeps the success path from falling through to the error report.
                return;
            }
            EventTracker.reportDeviceInfo("config_error", null);
            VideoStartActivity.onAllSkitsConfigFailed(this.activity);
        } catch (Exception e) {
            Log.d("video_VideoStartActivity", "initAllSkitsConfig occurs exception: " + e);
            EventTracker.reportDeviceInfo("config_error", null);
            VideoStartActivity.onAllSkitsConfigFailed(this.activity);
        }
    }
}
