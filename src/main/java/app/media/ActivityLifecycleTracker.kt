/*
 * Counts started activities to tell when the whole app returns from the background. On such a
 * return it opens VideoReStartActivity and sets AdState.isShowingAd, unless that first activity is
 * already one of the two video start screens. A stopped AdActivity is finished and both AdState
 * flags are cleared.
 */
package app.media

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.ralvanix.video.view.VideoReStartActivity
import com.ralvanix.video.view.VideoStartActivity
import com.google.android.gms.ads.AdActivity

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    var wasInBackground = false
    @JvmField
    var startedActivityCount = 0
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // The count reaches 1 only when no other activity of the app is started, so moves between
        // the app's own screens skip the check below.
        startedActivityCount++
        if (startedActivityCount == 1 && wasInBackground && activity !is VideoStartActivity && activity !is VideoReStartActivity) {
            // App enters foreground
            activity.startActivity(Intent(activity, VideoReStartActivity::class.java))
            AdState.isShowingAd = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // Set on every stop and never cleared here, so after the first stop every later return to
        // the foreground passes the check.
        wasInBackground = true
        startedActivityCount--
        Log.d("video_MyGlobalApplication", "onActivityStopped: $activity")
        if (activity is AdActivity) {
            activity.finish()
            AdState.isAdActive = false
            AdState.isShowingAd = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
