/*
 * Hosts a video section: it inflates a layout, confirms every required child view is present,
 * keeps the root, the container and four layouts in a binding, and swaps child screens into
 * fragmentContainer. onViewCreated relies on onCreateView having set binding. It marks tab1
 * selected, shows PresetVideoFragment first and gives each tab a VideoTabClickListener.
 * onDestroyView clears binding, so it can be used only while the view exists.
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

import com.ralvanix.useful.video.R

import databinding.VideoLatFragmentBinding

import listener.VideoTabClickListener

import billing.skudetails.ViewFinder

import app.video.history.PresetVideoFragment

class AllVideoFragment : Fragment() {
    @JvmField
    var binding : VideoLatFragmentBinding? = null

    /**
     * Puts the given fragment into R.id.fragmentContainer (inside this fragment's view) through
     * childFragmentManager, so the child goes when this tab goes.
     */
    fun replaceFragment(fragment: Fragment) {
        try {
            val manager = childFragmentManager
            run {
                val transaction = manager.beginTransaction()
                transaction.replace(R.id.fragmentContainer, fragment)
                // The commit is allowed after state was saved, at the risk of being lost on
                // restore; any exception is swallowed and the old child remains.
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // 事务失败时忽略
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.video_lat_fragment_all_video, container, false)
        // 依次查找必需的子视图，缺失时抛出异常并给出其资源名
        var missingId = R.id.folder_img
        // missingId is set before each lookup, so on failure it names the first absent view; image
        // and text views are checked but not stored.
        if (ViewFinder.findChildViewById(R.id.folder_img, view) as ImageView? != null) {
            missingId = R.id.fragmentContainer
            val fragmentContainer = ViewFinder.findChildViewById(R.id.fragmentContainer, view) as FrameLayout?
            if (fragmentContainer != null) {
                missingId = R.id.history_img
                if (ViewFinder.findChildViewById(R.id.history_img, view) as ImageView? != null) {
                    missingId = R.id.local_video_img
                    if (ViewFinder.findChildViewById(R.id.local_video_img, view) as ImageView? != null) {
                        missingId = R.id.local_video_lat
                        val localVideoLayout = ViewFinder.findChildViewById(R.id.local_video_lat, view) as LinearLayout?
                        if (localVideoLayout != null) {
                            missingId = R.id.local_video_text
                            if (ViewFinder.findChildViewById(R.id.local_video_text, view) as TextView? != null) {
                                missingId = R.id.video_folder_lat
                                val videoFolderLayout = ViewFinder.findChildViewById(R.id.video_folder_lat, view) as LinearLayout?
                                if (videoFolderLayout != null) {
                                    missingId = R.id.video_folder_text
                                    if (ViewFinder.findChildViewById(R.id.video_folder_text, view) as TextView? != null) {
                                        missingId = R.id.video_history_lat
                                        val videoHistoryLayout = ViewFinder.findChildViewById(R.id.video_history_lat, view) as LinearLayout?
                                        if (videoHistoryLayout != null) {
                                            missingId = R.id.video_history_text
                                            if (ViewFinder.findChildViewById(R.id.video_history_text, view) as TextView? != null) {
                                                missingId = R.id.video_img
                                                if (ViewFinder.findChildViewById(R.id.video_img, view) as ImageView? != null) {
                                                    missingId = R.id.video_lat
                                                    val videoLayout = ViewFinder.findChildViewById(R.id.video_lat, view) as LinearLayout?
                                                    if (videoLayout != null) {
                                                        missingId = R.id.video_text
                                                        if (ViewFinder.findChildViewById(R.id.video_text, view) as TextView? != null) {
                                                            // The inflated root has to be a LinearLayout, or
                                                            // this cast throws ClassCastException.
                                                            val root = view as LinearLayout
                                                            // The binding receives the root plus the container
                                                            // and the four layouts found above, in this order.
                                                            binding = VideoLatFragmentBinding(root, fragmentContainer,
                                                                localVideoLayout, videoFolderLayout, videoHistoryLayout, videoLayout)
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
        // Reached only if some lookup returned null. For example, when history_img is absent the
        // chain stops at that check with missingId still R.id.history_img, and the message reports
        // its full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is destroyed, because the fragment can
        // outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tab1 starts selected, in line with PresetVideoFragment, which is shown right after.
        binding!!.tab1.isSelected = true
        binding!!.tab2.isSelected = false
        binding!!.tab3.isSelected = false
        binding!!.tab4.isSelected = false
        replaceFragment(PresetVideoFragment())
        // Each listener gets this fragment and its tab's index: tab1 gets 0, tab2 gets 1, tab3 gets
        // 2 and tab4 gets 3.
        binding!!.tab1.setOnClickListener(VideoTabClickListener(this, 0))
        binding!!.tab2.setOnClickListener(VideoTabClickListener(this, 1))
        binding!!.tab3.setOnClickListener(VideoTabClickListener(this, 2))
        binding!!.tab4.setOnClickListener(VideoTabClickListener(this, 3))

    }
}
