/*
 * Click handler that asks its owner for audio permission; mode 0 and every other mode make the
 * same call.
 */
package app.audio

import android.view.View

class LoadClickListener(
    private val owner: AudioFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (mode) {
            0 -> {
                owner.askAudioPermission()
            }
            else -> {
                owner.askAudioPermission()
            }
        }
    }
}
