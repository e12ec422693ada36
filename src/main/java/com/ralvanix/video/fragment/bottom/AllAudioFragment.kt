/*
 * Hosts an audio section: it inflates a layout, checks that every required child view is there,
 * keeps the root and five layouts in a binding, and swaps child screens into its
 * fragmentContainer. onCreateView must succeed first, because onViewCreated reads binding through
 * non-null assertions. onViewCreated then marks tab1 selected, shows AudioFilesFragment and gives each
 * of the four tabs an AudioTabClickListener. The binding exists only while the view does, since
 * onDestroyView clears it.
 */
package com.ralvanix.video.fragment.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.audio.AudioFilesFragment

import com.ralvanix.useful.video.R

import databinding.VideoLatFragmentBinding

import listener.AudioTabClickListener

import billing.skudetails.ViewFinder

class AllAudioFragment : Fragment() {
    @JvmField
    var binding : VideoLatFragmentBinding? = null

    /**
     * Replaces whatever sits in R.id.fragmentContainer (inside this fragment's view) with the given
     * fragment, through childFragmentManager, so the child goes when this tab goes.
     */
    fun replaceFragment(fragment: Fragment) {
        try {
            val manager = childFragmentManager
            run {
                val transaction = manager.beginTransaction()
                transaction.replace(R.id.fragmentContainer, fragment)
                // Allowing state loss lets the swap commit even after state was saved, though it
                // may then be dropped on restore; any exception is swallowed, so the previous
                // child stays in place.
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // 事务失败时忽略
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.video_lat_fragment_all_audio, container, false)
        // 依次查找必需的子视图，缺失时抛出异常并给出其资源名
        var missingId = R.id.audio_folder_lat
        // missingId is moved forward just before each lookup, so when a check fails it still holds
        // the ID that was absent.
        val audioFolderLayout = ViewFinder.findChildViewById(R.id.audio_folder_lat, view) as LinearLayout?
        if (audioFolderLayout != null) {
            missingId = R.id.audio_img
            // Image views and text views are only checked for presence and are not kept in the
            // binding.
            if (ViewFinder.findChildViewById(R.id.audio_img, view) as ImageView? != null) {
                missingId = R.id.audio_lat
                val audioLayout = ViewFinder.findChildViewById(R.id.audio_lat, view) as LinearLayout?
                if (audioLayout != null) {
                    missingId = R.id.audio_playlist
                    val playlistLayout = ViewFinder.findChildViewById(R.id.audio_playlist, view) as LinearLayout?
                    if (playlistLayout != null) {
                        missingId = R.id.audio_playlist_img
                        if (ViewFinder.findChildViewById(R.id.audio_playlist_img, view) as ImageView? != null) {
                            missingId = R.id.folder_img
                            if (ViewFinder.findChildViewById(R.id.folder_img, view) as ImageView? != null) {
                                missingId = R.id.fragmentContainer
                                val fragmentContainer = ViewFinder.findChildViewById(R.id.fragmentContainer, view) as FrameLayout?
                                if (fragmentContainer != null) {
                                    missingId = R.id.local_audio_img
                                    if (ViewFinder.findChildViewById(R.id.local_audio_img, view) as ImageView? != null) {
                                        missingId = R.id.local_audio_lat
                                        val localAudioLayout = ViewFinder.findChildViewById(R.id.local_audio_lat, view) as LinearLayout?
                                        if (localAudioLayout != null) {
                                            missingId = R.id.local_video_text
                                            if (ViewFinder.findChildViewById(R.id.local_video_text, view) as TextView? != null) {
                                                missingId = R.id.video_folder_text
                                                if (ViewFinder.findChildViewById(R.id.video_folder_text, view) as TextView? != null) {
                                                    missingId = R.id.video_history_text
                                                    if (ViewFinder.findChildViewById(R.id.video_history_text, view) as TextView? != null) {
                                                        missingId = R.id.video_text
                                                        if (ViewFinder.findChildViewById(R.id.video_text, view) as TextView? != null) {
                                                            // The inflated root must be a LinearLayout, or this
                                                            // cast throws ClassCastException.
                                                            val root = view as LinearLayout
                                                            binding = VideoLatFragmentBinding(root, audioFolderLayout,
                                                                audioLayout, playlistLayout, fragmentContainer, localAudioLayout)
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if audio_playlist is absent, the
        // chain stops at that check with missingId set to R.id.audio_playlist, and getResourceName
        // puts its full package:type/entry name in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps this fragment from holding the destroyed view hierarchy while
        // the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tab1 starts selected to match AudioFilesFragment, which is placed in the container next.
        binding!!.tab1.isSelected = true
        binding!!.tab2.isSelected = false
        binding!!.tab3.isSelected = false
        binding!!.tab4.isSelected = false
        replaceFragment(AudioFilesFragment())
        // Each listener gets this fragment and a fixed index: tab1 gets 0, tab2 gets 1, tab3 gets
        // 2 and tab4 gets 3.
        binding!!.tab1.setOnClickListener(AudioTabClickListener(this, 0))
        binding!!.tab2.setOnClickListener(AudioTabClickListener(this, 1))
        binding!!.tab3.setOnClickListener(AudioTabClickListener(this, 2))
        binding!!.tab4.setOnClickListener(AudioTabClickListener(this, 3))
    }

}
