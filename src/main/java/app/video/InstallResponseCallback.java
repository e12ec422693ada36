/*
 * Handles the install-report response for VideoStartActivity. The reply is parsed into a
 * CommonModel envelope, the payload of its first item is read again as a VideoLogModel, and a
 * status of 200 records a true "key_is_install" flag in the "v_a_name" preferences. Any other
 * status or a null model refreshes the signature and repeats the request through initInstall.
 * Exceptions are only logged.
 */
package app.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralvanix.video.model.CommonModel;
import com.ralvanix.video.model.VideoLogModel;
import com.ralvanix.video.view.VideoStartActivity;
import com.ralvanix.video.view.StartResponseType;
import com.ralvanix.video.view.InstallLogType;
import com.google.gson.Gson;

import java.util.List;

import callbacks.ResponseCallback;

public final class InstallResponseCallback implements ResponseCallback {
   public final VideoStartActivity activity;

   public InstallResponseCallback(VideoStartActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onFailed(String error) {
      Log.d("video_VideoStartActivity", "initInstall onFailed: " + error);
   }

   @Override
   public final void onResponse(String response) {
      try {
         Log.d("video_VideoStartActivity", "initInstall onResponse: ".concat(response));
         Gson gson = new Gson();
         CommonModel data = gson.fromJson(response,
               new StartResponseType().getType());
         CommonModel.Data group;
         List<CommonModel.Entry> items;
         CommonModel.Entry firstItem;
         Object payload;
         // The strategy is carried by the first item of the response
         if (data != null && (group = data.getCufxllwaay()) != null
               && (items = group.getSblwiflr()) != null && (firstItem = items.get(0)) != null) {
            payload = firstItem.getSduhchdz();
         } else {
            // A missing envelope, list or item leaves payload null, which parses to a null model
            // and leads to the retry.
            payload = null;
         }
         VideoLogModel strategyModel = gson.fromJson(gson.toJsonTree(payload),
               new InstallLogType().getType());
         if (strategyModel != null && strategyModel.getLogCode() == 200) {
            // apply() writes in the background, so the flag may not be on disk yet when this
            // returns.
            SharedPreferences.Editor editor = activity.getSharedPreferences("v_a_name", Context.MODE_PRIVATE).edit();
            if (editor != null) {
               SharedPreferences.Editor installEditor = editor.putBoolean("key_is_install", true);
               if (installEditor != null) {
                  installEditor.apply();
               }
            }
            // Return so the success path skips the retry below.
            return;
         }
         EventTracker.updateSignature();
         activity.initInstall();
      } catch (Exception e) {
         // Parse errors land here, and so does get(0) on an empty list; both are logged and not
         // retried.
         Log.d("video_VideoStartActivity", "initInstall occurs exception: " + e);
      }
   }
}
