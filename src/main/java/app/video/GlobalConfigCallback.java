/*
 * Loads the global video configuration from a server response, unwrapping the first entry's
 * payload as the all-skits callback does. On status 200 it writes the config part to the static
 * AdState.videoConfig and then starts a post-init coroutine on the activity's lifecycle scope. A
 * null model or any other status reports a config error and calls the activity's failure handler.
 */
package app.video;

import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ralvanix.video.model.CommonModel;
import com.ralvanix.video.model.VideoConfigModel;
import com.ralvanix.video.view.VideoStartActivity;
import com.ralvanix.video.view.StartResponseType;
import com.ralvanix.video.view.GlobalConfigType;
import com.google.gson.Gson;

import java.util.List;

import app.media.AdState;
import callbacks.ResponseCallback;

public final class GlobalConfigCallback implements ResponseCallback {

    public final VideoStartActivity activity;

    public GlobalConfigCallback(VideoStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailed(String error) {
        Log.d("video_VideoStartActivity", "initGlobalConfig onFailed: " + error);
    }

    @Override
    public final void onResponse(String response) {
        try {
            Log.d("video_VideoStartActivity", "initGlobalConfig onResponse: ".concat(response));
            Gson gson = new Gson();
            CommonModel commonModel = gson.fromJson(response, new StartResponseType().getType());
            // The payload sits in the first entry of the response list
            CommonModel.Data group;
            List<CommonModel.Entry> items;
            CommonModel.Entry firstEntry;
            Object payload;
            // An empty list makes get(0) throw, and the catch here only logs, so the activity is
            // not told of the failure.
            if (commonModel != null && (group = commonModel.getCufxllwaay()) != null
                    && (items = group.getSblwiflr()) != null && (firstEntry = items.get(0)) != null) {
                payload = firstEntry.getSduhchdz();
            } else {
                payload = null;
            }
            // A null payload becomes JSON null, parses to null and takes the failure branch.
            VideoConfigModel videoConfigModel = gson.fromJson(gson.toJsonTree(payload), new GlobalConfigType().getType());
            if (videoConfigModel == null || videoConfigModel.getEowqdtlpj() != 200) {
                EventTracker.reportDeviceInfo("config_error", null);
                activity.onGlobalConfigFailed();
                return;
            }
            // Static, so the value outlives this callback and activity; it is set before the
            // coroutine is launched.
            AdState.videoConfig = videoConfigModel.getKjnimylubrr();
            LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity);
            // Runs on the main dispatcher, and the lifecycle scope cancels it if the activity is
            // destroyed.
            kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoStartPostInitCoroutine(activity, null));
        } catch (Exception e) {
            Log.d("video_VideoStartActivity", "initGlobalConfig occurs exception: " + e);
        }
    }
}
