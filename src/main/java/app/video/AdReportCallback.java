/*
 * Handles the server's reply to an ad report. It keeps the report name, ad content and fail reason so
 * the identical report can be sent again. The reply is parsed into a CommonModel, the first value
 * in its group is re-read as a VideoLogModel, and unless that model's code is 200 the signature is
 * refreshed and reportAdEvent is called with the same three values. Failures are only logged.
 */
package app.video;

import android.util.Log;

import com.ralvanix.video.model.CommonModel;
import com.ralvanix.video.model.ServerAdConfig;
import com.ralvanix.video.model.VideoLogModel;
import com.ralvanix.video.view.SendAdReportDataType;
import com.ralvanix.video.view.SendAdReportStrategyType;
import com.google.gson.Gson;

import java.util.List;

import callbacks.ResponseCallback;

public final class AdReportCallback implements ResponseCallback {
    public final String reportName;
    public final ServerAdConfig.ServerAdContent adContent;
    public final String failReason;

    public AdReportCallback(String reportName, ServerAdConfig.ServerAdContent adContent, String failReason) {
        this.reportName = reportName;
        this.adContent = adContent;
        this.failReason = failReason;
    }

    @Override
    public final void onFailed(String error) {
        Log.d("video_VideoBaseActivity", "sendAdReport onFailed: " + error);
    }

    @Override
    public final void onResponse(String response) {
        try {
            Log.d("video_VideoBaseActivity", "sendAdReport onResponse: ".concat(response));
            Gson gson = new Gson();
            CommonModel data = gson.fromJson(response,
                    new SendAdReportDataType().getType());
            CommonModel.Data group;
            List<CommonModel.Entry> entries;
            CommonModel.Entry firstEntry;
            Object value;
            // The payload sits in the first entry of the response group
            if (data != null && (group = data.getCufxllwaay()) != null
                    && (entries = group.getSblwiflr()) != null && (firstEntry = entries.get(0)) != null) {
                value = firstEntry.getSduhchdz();
            } else {
                // If the reply lacks any level, value stays null. Gson turns that into a JSON null
                // and then a null model, which counts as not 200.
                value = null;
            }
            VideoLogModel videoLogModel = gson.fromJson(gson.toJsonTree(value),
                    new SendAdReportStrategyType().getType());

            // For example, code 200 ends the exchange, while code 401, a null model or a missing
            // group each send the report once more.
            if (videoLogModel == null || videoLogModel.getLogCode() != 200) {
                EventTracker.updateSignature();
                // The resend reuses the stored reportName, adContent and failReason, with null as the
                // last argument.
                EventTracker.reportAdEvent(reportName, adContent, failReason, null);
            }

        } catch (Exception e) {
            // An empty value list makes get(0) throw. Such errors and any parse failure stop here
            // without resending.
            Log.d("video_VideoBaseActivity", "sendAdReport occurs exception: " + e);
        }
    }
}
