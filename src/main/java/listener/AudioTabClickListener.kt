/*
 * A sub-tab of the audio section (AllAudioFragment): selects tab index (0 all audios, 1 local
 * audios, 2 audio folders, 3 playlist) and shows that tab's fragment.
 */
package listener

import android.view.View
import app.audio.AudioFragment
import app.audio.AudioFilesFragment
import app.audio.PlayListFragment
import app.audio.AudioFolderFragment
import com.ralvanix.video.fragment.bottom.AllAudioFragment

class AudioTabClickListener(private val host: AllAudioFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = host.binding ?: return
        listOf(binding.tab1, binding.tab2, binding.tab3, binding.tab4).forEachIndexed { i, tab ->
            tab.isSelected = i == index
        }
        host.replaceFragment(
            when (index) {
                0 -> AudioFilesFragment()
                1 -> AudioFragment()
                2 -> AudioFolderFragment()
                else -> PlayListFragment()
            }
        )
    }
}
