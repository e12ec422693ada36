/*
 * A click listener for VideoFragment; every index, 0 or any other, leads to the same
 * requestPermission call.
 */
package app.video.history

import android.view.View

class LoadVideoClickListener(private val fragment: VideoFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                fragment.requestPermission()
            }
            else -> {
                fragment.requestPermission()
            }
        }
    }
}
