/*
 * Hands a list to AudioFragment.updateList, then closes the activity's loading dialog after 300
 * ms.
 */
package app.audio

import com.ralvanix.video.view.VideoBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadAudioCoroutine(
    private val fragment: AudioFragment,
    private val list: ArrayList<*>?,
    private val activity: VideoBaseActivity?,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; invoking this only runs loadAudio.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loadAudio()
    }

    suspend fun loadAudio() {
        AudioFragment.updateList(fragment, this.list)
        delay(300)
        activity?.dismissLoadingDialog()
    }
}
