/*
 * Runs once per process start. It publishes the application context, registers activity lifecycle
 * tracking and makes sure local audio is copied into filesDir/audios, then starts the AppsFlyer
 * and TUSDK SDKs. A shared-preferences flag decides the audio step. If the flag is set, local
 * audio folders load immediately. Otherwise the copy runs in a coroutine on the app scope.
 */
package com.ralvanix.video.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.media.ActivityLifecycleTracker
import app.media.AppState
import app.media.CopyLocalAudioBlock
import app.media.VideoUtils
import appcontext.AppContextHolder
import com.appsflyer.AppsFlyerLib
import com.thinkup.core.api.TUSDK
import coroutine.AppScope
import kotlinx.coroutines.launch

class MyGlobalApplication : Application() {
    companion object {
        lateinit var appContext: Context
        @JvmField var firstLaunch = true
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so later code can read the lateinit appContext.
        appContext = this
        AppContextHolder.setContext(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        val sp: SharedPreferences =
            AppContextHolder.getContext().getSharedPreferences("v_a_name", MODE_PRIVATE)
        val hasCopied = sp.getBoolean("key_copy_audio", false)
        if (hasCopied) {
            Log.d("video_MyGlobalApplication", "has copied!!: ")
            AppState.audioList
            AppState.localAudioFolders = VideoUtils.getLocalAudioFolderList()
        } else {
            val copyPath: String = filesDir.absolutePath + "/audios"
            Log.d("video_MyGlobalApplication", "copyLocalAudio: $copyPath")
            AppScope.scope.launch(block = CopyLocalAudioBlock(copyPath, sp, null))
        }

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)

        // Any exception from TUSDK initialization is swallowed so it cannot abort app startup.
        try {
            TUSDK.init(this, "YOUR_TU_APP_ID", "YOUR_TU_APP_KEY")
        } catch (_: Exception) {
        }
    }
}
