/*
 * Implements many unrelated callback interfaces in one class, so a single object can be passed
 * wherever any of them is expected. Methods shared by several roles (execute, get, invoke, apply)
 * branch on kind, and each branch casts target to the type that role needs. Other methods ignore
 * kind and assume one fixed target type. The creator must pair a matching target with each kind: a
 * mismatch throws ClassCastException at call time, and any kind not listed in a method falls
 * through to its else branch. The class holds no mutable state of its own, and its effects go to
 * target or to global holders such as AdRegistry and AdCallbacks.
 */
package ads.bridge

import android.util.Log
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import ads.AdCallbacks
import ads.AdRegistry
import ads.ConsentInfoUpdateListener
import app.video.EventTracker
import com.ralvanix.video.model.ServerAdConfig
import com.ralvanix.video.view.VideoStartActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import crash.CrashLogger
import crash.NativeComponentProxy
import crashreport.ReportWithSessionId
import androidx.media3.common.text.CueGroup
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import download.DownloadTask
import download.FileDownloader
import events.TypedEvent
import io.bidmachine.Executable
import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkConfig
import io.bidmachine.TrackEventType
import io.bidmachine.ads.networks.adaptiverendering.EventNameValue
import io.bidmachine.ads.networks.adaptiverendering.ScaleTypeValue
import io.bidmachine.ads.networks.adaptiverendering.TaskNameValue
import io.bidmachine.ads.networks.adaptiverendering.ViewComponentTypeValue
import io.bidmachine.NetworkConfigValue
import io.bidmachine.NetworkAdapterValue
import io.bidmachine.SdkItem
import io.bidmachine.SdkItemReceiver
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.iab.mraid.MraidWebView
import io.bidmachine.iab.utils.VisibilityTracker
import io.bidmachine.TrackEventValue
import io.bidmachine.protobuf.RequestTokenPayload
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.protobuf.sdk.Device
import io.bidmachine.protobuf.sdk.Session
import io.bidmachine.utils.lazy.LazyValue
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import playback.MetadataHolder
import progress.ProgressListener
import transforms.Transformer
import sessions.SessionEvent
import sessions.SessionEventEncoder
import timing.TimedEvent
import java.util.Date

/**
 * One callback object for many interfaces; [kind] selects what each call does with [target].
 */
class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ListenerSet.Event<Any>, ProgressListener, LazyValue, NativeAd.OnNativeAdLoadedListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener, Continuation<Any?, Any?>, Deferred.DeferredHandler<Any?>,
    Transformer, Executable, io.bidmachine.util.Executable,
    VisibilityTracker.Callback {

    /**
     * Returns a Boolean that reports whether the report was enqueued. On success the task result
     * must be a ReportWithSessionId. This method uses neither target nor kind.
     */
    override fun then(task: Task<Any?>): Any? {
        val enqueued: Boolean
        if (task.isSuccessful) {
            val result = task.result as ReportWithSessionId
            val logger = CrashLogger.instance
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
            val reportFile = result.reportFile
            // A failed delete is only logged as a warning and does not change the result, because
            // the report was already enqueued.
            if (reportFile.delete()) {
                logger.debug("Deleted report file: " + reportFile.path)
            } else {
                logger.warn(null, "Crashlytics could not delete report file: " + reportFile.path)
            }
            enqueued = true
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.exception,
            )
            enqueued = false
        }
        return enqueued
    }

    /**
     * Target must be a ConsentInfoUpdateListener whose activity is a VideoStartActivity. Any other
     * type throws ClassCastException.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val listener = target as ConsentInfoUpdateListener
        VideoStartActivity.handleConsentError(listener.activity as VideoStartActivity, formError)
    }

    /**
     * Target must be a ServerAdContent. The method clears its isOccupied flag and stores the ad
     * and its load time in the shared AdRegistry model. It then reports "Matched" and notifies
     * nativeCallback and then nativeLoadListener, calling each one only if it is set.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val content = target as ServerAdConfig.ServerAdContent
        content.isOccupied = false
        val nativeAdModel = AdRegistry.nativeAdModel
        nativeAdModel.nativeAd = ad
        // Load time is stored as epoch milliseconds taken from the current Date.
        nativeAdModel.nativeTime = Date().getTime()
        EventTracker.reportAdEvent("Matched", content, "", null)
        val nativeCallback = AdCallbacks.nativeCallback
        if (nativeCallback != null) {
            nativeCallback.onLoaded()
        }
        val nativeLoadListener = AdCallbacks.nativeLoadListener
        if (nativeLoadListener != null) {
            nativeLoadListener.onLoaded()
        }
    }

    /**
     * Does nothing when the FileDownloader has no progress listener, and a listener that is set
     * must be a DownloadTask.
     */
    override fun updateProgress(contentLength: Long, bytesDownloaded: Long) {
        val progressListener = (target as FileDownloader).progressListener
        if (progressListener != null) {
            // -1 marks an unknown content length or percentage
            val percent = if (contentLength != -1L && contentLength != 0L) {
                // Multiplying by 100.0f first keeps the division in float, so 50 of 200 bytes
                // gives 25.0 rather than a truncated integer.
                bytesDownloaded * 100.0f / contentLength
            } else {
                -1.0f
            }
            val task = progressListener as DownloadTask
            task.downloadProgress.bytesDownloaded = bytesDownloaded
            task.downloadProgress.percentDownloaded = percent
            // The message is sent only when the length changes, so repeated progress updates with
            // the same length send nothing further.
            if (contentLength != task.contentLength) {
                task.contentLength = contentLength
                // If the handler is null, the new length is still stored but no message is sent.
                // For example, 5000000000 splits into a high int of 1 and a low int of 705032704.
                val handler = task.internalHandler
                // Message 10 passes the new content length, split into high and low ints
                handler?.obtainMessage(10, (contentLength shr 32).toInt(), contentLength.toInt(), task)
                    ?.sendToTarget()
            }
        }
    }

    /**
     * Stores the component from the provider into the target proxy's availableNativeComponent
     * reference. The provided value must itself be a NativeComponentProxy.
     */
    override fun handle(provider: Provider<Any?>) {
        val proxy = target as NativeComponentProxy
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get() as NativeComponentProxy
        proxy.availableNativeComponent.set(component)
    }

    /**
     * Kind chooses how value is applied to target. Any kind other than 21, 23, 26 or 27 treats
     * target as an MraidAdView and value as a String.
     */
    override fun execute(value: Any?) {
        when (kind) {
            21 -> SdkItemReceiver.receive(target as SdkItemReceiver, value as SdkItem)
            23 -> (target as RequestTokenPayload.Builder).setDeviceData(value as Device.Builder)
            26 -> (target as Session.Builder).setContext(value as Session.Context.Builder)
            27 -> (target as Session.Context.Builder).addData(value as ContextualData.Builder)
            else -> MraidAdView.execute(target as MraidAdView, value as String)
        }
    }

    /**
     * Wraps target in a value object chosen by kind. Kinds 10 to 13 build new wrappers, kinds 22
     * and 24 use the of factories, and any other kind assumes target is a NetworkAdapter.
     */
    override fun get(): Any? {
        return when (kind) {
            10 -> ScaleTypeValue(target as Rendering.Image.ScaleType)
            11 -> TaskNameValue(target as Rendering.Phase.Event.Task.TaskName)
            12 -> ViewComponentTypeValue(target as Rendering.Phase.ViewComponent.ViewComponentType)
            13 -> EventNameValue(target as Rendering.Phase.Event.EventName)
            22 -> TrackEventValue.of(target as TrackEventType)
            24 -> NetworkConfigValue.of(target as NetworkConfig)
            else -> NetworkAdapterValue.of(target as NetworkAdapter)
        }
    }

    /**
     * ListenerSet calls this once per registered listener, and each listener must be a
     * Player.Listener.
     */
    override fun invoke(listener: Any) {
        val playerListener = listener as Player.Listener
        when (kind) {
            0 -> playerListener.onMediaMetadataChanged(target as MediaMetadata)
            1 -> playerListener.onTrackSelectionParametersChanged(target as TrackSelectionParameters)
            2 -> playerListener.onCues(target as CueGroup)
            // Kind 3 reads the player's media metadata when the listener is invoked, not a value
            // stored when this object was created.
            3 -> playerListener.onMediaMetadataChanged((target as MetadataHolder).player.mediaMetadata)
            4 -> playerListener.onMetadata(target as Metadata)
            5 -> playerListener.onDeviceInfoChanged(target as DeviceInfo)
            else -> playerListener.onVideoSizeChanged(target as VideoSize)
        }
    }

    /**
     * Forwards the visibility change to the MraidWebView held in target, and kind is not used.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        MraidWebView.onVisibilityChanged(target as MraidWebView, visible)
    }

    /**
     * Kinds 7 and 19 only check the type of source and return it unchanged. Any other kind encodes
     * a SessionEvent to JSON, logs it, and returns its UTF-8 bytes.
     */
    override fun apply(source: Any): Any? {
        when (kind) {
            7 -> {
                source as TypedEvent
                return source
            }
            19 -> {
                source as TimedEvent
                return source
            }
            else -> {
                source as SessionEvent
                val json = SessionEventEncoder.SESSION_EVENT_ENCODER.encode(source)
                Log.d("EventGDTLogger", "Session Event: $json")
                return json.toByteArray(Charsets.UTF_8)
            }
        }
    }
}
