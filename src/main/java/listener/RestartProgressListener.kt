/*
 * Shows the restart screen's progress animation (kind 4, from VideoReStartActivity) in its bar and
 * as "N %".
 */
package listener

import android.animation.ValueAnimator
import com.ralvanix.video.view.VideoReStartActivity

class RestartProgressListener(
    private val activity: VideoReStartActivity,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        activity.binding.progressBar.progress = value
        activity.binding.percentText.text = String.format("%1s %2s", value, "%")
    }
}
