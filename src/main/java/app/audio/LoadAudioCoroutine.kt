package app.audio

import com.ralvanix.video.view.VideoBaseActivity
import kotlinx.coroutines.delay

class LoadAudioCoroutine(private val fragment: AudioFragment, private val list: ArrayList<*>?, private val activity: VideoBaseActivity?) {
    suspend fun loadAudio() {
        AudioFragment.updateList(fragment, this.list)
        // Keeps the loading indicator up 300 ms after the list is updated.
        delay(300)
        activity?.hideLoading()
    }
}
