/*
 * Handles the wallpaper config response for VideoStartActivity. The JSON is parsed twice: first
 * into a CommonModel envelope, then the payload of its first item is turned back into a JSON tree
 * and read as a ServerVideoModel. A status of 200 stores the wallpaper list in
 * AdState.wallpaperList. Any other status, or a null model, refreshes the signature and sends the
 * request again, and exceptions are logged.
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

import app.media.AdState;
import callbacks.ResponseCallback;

public final class WallpaperConfigCallback implements ResponseCallback {
   public final VideoStartActivity activity;

   public WallpaperConfigCallback(VideoStartActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onFailed(String error) {
      // A failed request is only logged; no retry is made from here.
      Log.d("video_VideoStartActivity", "initWallPaperConfig onFailed: " + error);
   }

   @Override
   public final void onResponse(String response) {
      try {
         Log.d("video_VideoStartActivity", "initWallPaperConfig onResponse: ".concat(response));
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
            // A missing envelope, list or item leaves payload null, which Gson reads as a null
            // model, so the retry branch runs.
            payload = null;
         }
         // Going through toJsonTree lets the loosely typed payload be read as a ServerVideoModel.
         ServerVideoModel strategyModel = gson.fromJson(gson.toJsonTree(payload),
               new VideoListType().getType());
         if (strategyModel != null && strategyModel.getJdxpiis() == 200) {
            ServerVideoModel.VideoList videoData = strategyModel.getFrehzh();
            // A null videoData stores null, replacing any earlier list.
            AdState.wallpaperList = videoData != null ? videoData.getDnxefmhkjou() : null;
            StringBuilder builder = new StringBuilder("initWallPaperConfig onResponse: ");
            List wallpaperList = AdState.wallpaperList;
            Log.d("video_VideoStartActivity",
                  builder.append(wallpaperList != null ? wallpaperList.size() : null).toString());
         } else {
            EventTracker.updateSignature();
            this.activity.initWallPaperConfig();
         }
      } catch (Exception e) {
         // Parse errors end here, and so does an empty item list, where get(0) throws; both are
         // logged and not retried.
         Log.d("video_VideoStartActivity", "initWallPaperConfig occurs exception: " + e);
      }
   }
}
