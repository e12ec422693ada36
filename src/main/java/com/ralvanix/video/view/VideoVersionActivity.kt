/*
 * The menu's version page: the app's versionName under its name; back closes it.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.widget.TextView
import com.ralvanix.useful.video.BuildConfig
import com.ralvanix.useful.video.R
import titlebar.TitleBarBinding

/**
 * Version screen: one title bar and one text line.
 */
class VideoVersionActivity : VideoBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_lat_version)
        // setContentView must run first, because the title bar's included view is looked up in the
        // inflated layout.
        val titleBar = TitleBarBinding.bind(findViewById(R.id.video_title))
        titleBar.titleText.text = getString(R.string.version_label)
        // The title bar's back area calls onBackPressed, so it acts like the system back key.
        titleBar.backLayout.setOnClickListener { onBackPressed() }
        // The line reads the version label, one space, then the build's versionName.
        findViewById<TextView>(R.id.version_text).text =
            getString(R.string.version_label) + " " + BuildConfig.VERSION_NAME
    }
}
