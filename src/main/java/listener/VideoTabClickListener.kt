/*
 * A sub-tab of the video tab (AllVideoFragment): marks the tapped tab selected and shows its
 * screen. Index 0 presets, 1 local videos, 2 video folders, 3 watched history.
 */
package listener

import android.view.View
import app.video.history.PresetVideoFragment
import app.video.history.VideoFolderFragment
import app.video.history.VideoFragment
import app.video.history.VideoHistoryFragment
import com.ralvanix.video.fragment.bottom.AllVideoFragment

class VideoTabClickListener(private val fragment: AllVideoFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = fragment.binding!!
        // The same order as the indexes AllVideoFragment hands out.
        listOf(binding.tab1, binding.tab2, binding.tab3, binding.tab4)
            .forEachIndexed { i, tab -> tab.isSelected = i == index }
        fragment.replaceFragment(
            when (index) {
                0 -> PresetVideoFragment()
                1 -> VideoFragment()
                2 -> VideoFolderFragment()
                else -> VideoHistoryFragment()
            }
        )
    }
}
