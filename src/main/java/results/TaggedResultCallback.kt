/*
 * Receives an activity result. kind 27: the image the user picked on the wallpaper result
 * screen, which is only logged.
 */
package results

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class TaggedResultCallback(val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        Log.d("videos_VideoWallerPaperResultActivity", "picked: ${result.resultCode} ${result.data?.data}")
    }
}
