/*
 * Receives a PermissionX request result for its owner. In mode 0 and in every other mode it calls
 * startLoading, whether or not the permission was granted.
 */
package app.audio

import java.util.ArrayList
import com.permissionx.guolindev.callback.RequestCallback

class AudioPermissionCallback(
    private val owner: AudioFragment,
    private val mode: Int
) : RequestCallback {
    override fun onResult(
        success: Boolean,
        granted: List<String>,
        denied: List<String>
    ) {
        // The granted and denied lists are not read.
        when (mode) {
            0 -> {
                if (success) {
                    owner.startLoading()
                } else {
                    owner.startLoading()
                }
            }
            else -> {
                if (success) {
                    owner.startLoading()
                } else {
                    owner.startLoading()
                }
            }
        }

    }
}
