/*
 * A menu page (privacy policy or terms): the title from the extra pms_title, the page at pms_url
 * in a WebView; back closes it.
 */
package com.ralvanix.video.view

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralvanix.useful.video.R
import titlebar.TitleBarBinding

class VideoLinkActivity : VideoBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_lat_link)
        val titleBar = TitleBarBinding.bind(findViewById(R.id.video_title))
        titleBar.titleText.text = intent.getStringExtra("pms_title")
        titleBar.backLayout.setOnClickListener { onBackPressed() }
        val webView = findViewById<WebView>(R.id.link_web_view)
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("pms_url")?.let { webView.loadUrl(it) }
    }
}
