/*
 * Animator listener whose four callbacks branch on kind but do nothing in either branch, so
 * attaching it has no effect on the animation for any kind.
 */
package app.video

import android.animation.Animator

class NoOpAnimatorListener(
    private val kind: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
}
