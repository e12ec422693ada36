/*
 * Shows a BrowserFragment inside this fragment's layout. onCreateView only checks that
 * fragmentContainer exists and returns the root, and onViewCreated then replaces the container's
 * content with a new BrowserFragment each time the view is created.
 */
package com.ralvanix.video.fragment.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import filters.BrowserFragment

import com.ralvanix.useful.video.R

import billing.skudetails.ViewFinder

class AllBrowserFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.video_lat_fragment_all_browser, container, false)
        // A missing container stops creation at once with a NullPointerException that names the
        // resource.
        if (ViewFinder.findChildViewById(R.id.fragmentContainer, view) as FrameLayout? == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentContainer)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root must be a LinearLayout, or this cast throws.
        return view as LinearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // childFragmentManager, as the container sits in this fragment's own view, so the child
            // goes when this tab goes; exceptions are swallowed.
            val manager = childFragmentManager
            run {
                val transaction = manager.beginTransaction()
                transaction.replace(R.id.fragmentContainer, BrowserFragment())
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // 事务失败时忽略
        }
    }


}
