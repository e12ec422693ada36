/*
 * Handles the server's reply to a custom report named reportName. The JSON is parsed into a
 * CommonModel, the first value in its nested group is turned back into JSON and parsed again as a
 * VideoLogModel, and any code other than 200 refreshes the signature and sends the same report
 * again through EventTracker. Failures and exceptions are only logged.
 */
package app.video;

import android.util.Log;

import com.ralvanix.video.model.CommonModel;
import com.ralvanix.video.model.VideoLogModel;
import com.ralvanix.video.view.SendCustomReportDataType;
import com.ralvanix.video.view.SendCustomReportStrategyType;
import com.google.gson.Gson;

import java.util.List;

import callbacks.ResponseCallback;

public final class CustomReportCallback implements ResponseCallback {
    public final String reportName;

    public CustomReportCallback(String reportName) {
        this.reportName = reportName;
    }

    @Override
    public final void onFailed(String error) {
        Log.d("video_VideoBaseActivity", "sendCustomReport onFailed: " + error);
    }

    @Override
    public final void onResponse(String response) {
        try {
            Log.d("video_VideoBaseActivity", "sendCustomReport onResponse: ".concat(response));
            Gson gson = new Gson();
            CommonModel data = gson.fromJson(response,
                    new SendCustomReportDataType().getType());
            CommonModel.Data group;
            List<CommonModel.Entry> entries;
            CommonModel.Entry firstEntry;
            Object value;
            // The payload sits in the first entry of the response group
            if (data != null && (group = data.getCufxllwaay()) != null
                    && (entries = group.getSblwiflr()) != null && (firstEntry = entries.get(0)) != null) {
                value = firstEntry.getSduhchdz();
            } else {
                // A null at any step leaves value null. toJsonTree(null) gives a JSON null, which
                // parses to a null model and so also leads to a resend.
                value = null;
            }
            VideoLogModel videoLogModel = gson.fromJson(gson.toJsonTree(value),
                    new SendCustomReportStrategyType().getType());

            // For example, a code of 500 or a reply with no group both resend once per reply. A
            // resend that gets 200 stops there.
            if (videoLogModel == null || videoLogModel.getLogCode() != 200) {
                EventTracker.updateSignature();
                // The signature is refreshed before the resend, and reportDeviceInfo gets the same
                // reportName with a null second argument.
                EventTracker.reportDeviceInfo(reportName, null);
            }

        } catch (Exception e) {
            // An empty value list makes get(0) throw, and that case and any parse error end here
            // without a resend.
            Log.d("video_VideoBaseActivity", "sendCustomReport occurs exception: " + e);
        }
    }
}
