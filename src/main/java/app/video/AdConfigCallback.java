/*
 * Handles the ad config response for VideoStartActivity. The reply is parsed into a CommonModel
 * envelope, and the payload of its first item is read again as a ServerAdConfig. A status of 200
 * stores its ad list in AdState.adContents and launches AdConfigLoadedCoroutine on the activity's
 * lifecycle scope. Any other status or a null config refreshes the signature and calls
 * initAdConfig again, and exceptions are logged.
 */
package app.video;

import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralvanix.video.model.CommonModel;
import com.ralvanix.video.model.ServerAdConfig;
import com.ralvanix.video.view.VideoStartActivity;
import com.ralvanix.video.view.AdConfigType;
import com.ralvanix.video.view.StartResponseType;
import com.google.gson.Gson;

import java.util.List;

import app.media.AdState;
import callbacks.ResponseCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class AdConfigCallback implements ResponseCallback {
   public final VideoStartActivity activity;

   public AdConfigCallback(VideoStartActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onFailed(String error) {
      // Failures are only logged; no retry is made here.
      Log.d("video_VideoStartActivity", "initAdConfig onFailed: " + error);
   }

   @Override
   public final void onResponse(String response) {
      try {
         Log.d("video_VideoStartActivity", "initAdConfig onResponse: ".concat(response));
         Gson gson = new Gson();
         CommonModel data = gson.fromJson(response,
               new StartResponseType().getType());
         CommonModel.Data group;
         List<CommonModel.Entry> items;
         CommonModel.Entry firstItem;
         Object payload;
         // The ad config is carried by the first item of the response
         if (data != null && (group = data.getCufxllwaay()) != null
               && (items = group.getSblwiflr()) != null && (firstItem = items.get(0)) != null) {
            payload = firstItem.getSduhchdz();
         } else {
            // A missing envelope, list or item leaves payload null; Gson then yields a null config
            // and the retry branch runs.
            payload = null;
         }
         ServerAdConfig adConfig = gson.fromJson(gson.toJsonTree(payload),
               new AdConfigType().getType());
         if (adConfig != null && adConfig.getDzsenuyqnh() == 200) {
            // The list is stored before the coroutine is launched, so the ad start it triggers
            // finds the new config in AdState.
            AdState.adContents = adConfig.getDffbyjzvked();
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
            // AdConfigLoadedCoroutine marks the ad fetch as done and then calls tryStartAd.
            BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new AdConfigLoadedCoroutine(activity, null));
            StringBuilder builder = new StringBuilder("initAdConfig onResponse: ");
            List adConfigList = AdState.adContents;
            Log.d("video_VideoStartActivity",
                  builder.append(adConfigList != null ? adConfigList.size() : null).toString());
            // Return so the success path skips the retry.
            return;
         }
         EventTracker.updateSignature();
         activity.initAdConfig();
      } catch (Exception e) {
         // Parse errors end here, and so does get(0) on an empty item list; both are logged and
         // not retried.
         Log.d("video_VideoStartActivity", "initAdConfig occurs exception: " + e);
      }
   }
}
