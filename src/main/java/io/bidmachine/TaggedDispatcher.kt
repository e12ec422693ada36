/*
 * Packs a numeric kind and two untyped values, payload and extra, into one object that can stand
 * in for many single-method callbacks from the ad, track-selection, analytics and banner code.
 * Each callback casts payload and extra to the types its kind expects and passes them, with its
 * own arguments, to a static helper. The one exception is the track factory overload for kind 27,
 * which works out viewport suitability itself. Fields are set once and never changed. Each method
 * reads kind on its own, so an instance is only useful through the method its kind was chosen for,
 * and a non-null value of the wrong type throws ClassCastException at the cast.
 */
package io.bidmachine

import android.content.Intent
import android.graphics.Point
import android.util.Log

import com.ralvanix.video.model.ServerSkitsAlbumModel
import com.ralvanix.video.view.SkitsEpisodesActivity
import com.ralvanix.video.view.VideoBaseActivity
import com.explorestack.protobuf.MessageOrBuilder
import com.youth.banner.listener.OnBannerListener

import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.InternalGAMAd
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdListener
import io.bidmachine.rendering.internal.controller.b
import io.bidmachine.rendering.internal.controller.e
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.Executable
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue

import java.net.URLConnection

/** Runs one of several callbacks, selected by [kind], on [payload] and [extra]. */
class TaggedDispatcher(
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : LazyValue,
    ListenerSet.Event<Any>,
    ListenerSet.IterationFinishedEvent<Any>,
    Factory,
    Executable,
    OnBannerListener<Any?>,
    mediavalues.ValueConsumer,
    videotracks.TrackInfoFactory {

    /**
     * Takes the same three values in reverse order and hands them to the primary constructor as
     * kind, payload, extra.
     */
    constructor(extra: String?, payload: Any?, kind: Int) : this(kind, payload, extra)

    /**
     * Requires payload to be a VideoBaseActivity (the skits screen or the bottom-navigation host) and extra, when non-null, a List whose items are
     * ServerSkitsAlbumModel.Album or null; any other type throws ClassCastException.
     */
    override fun OnBannerClick(data: Any?, position: Int) {
        val activity = payload as VideoBaseActivity
        Log.d("VideoSkitsActivity", "OnBannerClick: ")
        val intent = Intent(activity, SkitsEpisodesActivity::class.java)
        // A null list puts a null album extra on the intent; otherwise the item at position is
        // used, so position must be inside the list or the lookup throws
        // IndexOutOfBoundsException.
        val albums = extra as List<*>?
        intent.putExtra("album_model", if (albums != null) albums[position] as ServerSkitsAlbumModel.Album? else null)
        activity.startActivity(intent)
        // Runs after startActivity, so the interstitial is asked for only once the launch call
        // has returned.
        activity.showInterstitialAd(1914147957419544576,true,null)
    }

    /**
     * Forwards the value to payload first and then to extra; both must implement mediavalues.ValueConsumer.
     */
    override fun accept(value: mediavalues.MediaValue?) {
        (payload as mediavalues.ValueConsumer).accept(value)
        (extra as mediavalues.ValueConsumer).accept(value)
    }

    /**
     * Kind 27 builds one VideoTrackInfo per track and marks which tracks fit the viewport; every
     * other kind builds one TextTrackInfo per track from the payload parameters and the extra
     * string. Both return the infos in track order, and formatSupports must have at least
     * trackGroup.length entries.
     */
    override fun create(
        rendererIndex: Int,
        trackGroup: videotracks.TrackGroup,
        formatSupports: IntArray
    ): lists.ImmutableList {
        when (kind) {
            27 -> {
                // extra must be an IntArray indexed by renderer, and its entry is shared by every
                // track info built for this group.
                val mixedSupport = (extra as IntArray)[rendererIndex]
                val params = payload as videotracks.TrackSelectorParameters
                val viewportWidth = params.viewportWidth
                val viewportHeight = params.viewportHeight
                // Int.MAX_VALUE in either viewport bound means there is no viewport, so no pixel
                // limit is computed.
                val maxVideoPixelsToRetain = if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
                    // Int.MAX_VALUE here means no track has qualified yet; the loop lowers it to
                    // the smallest qualifying pixel count.
                    var result = Int.MAX_VALUE
                    for (i in 0 until trackGroup.length) {
                        val format = trackGroup.formats[i]
                        val trackWidth = format.width
                        val trackHeight = format.height
                        // Tracks with unknown or zero width or height cannot be fitted and are
                        // skipped.
                        if (trackWidth > 0 && trackHeight > 0) {
                            val maxWidth: Int
                            val maxHeight: Int
                            val orientationMayChange = params.viewportOrientationMayChange
                            // When orientation may change and the track's orientation differs from
                            // the viewport's, the bounds are swapped. Example: a 1080x1920
                            // viewport with a 1920x1080 track gives maxWidth 1920 and maxHeight
                            // 1080.
                            if (!orientationMayChange || trackWidth > trackHeight == viewportWidth > viewportHeight) {
                                maxWidth = viewportWidth
                                maxHeight = viewportHeight
                            } else {
                                maxWidth = viewportHeight
                                maxHeight = viewportWidth
                            }
                            // Comparing these cross products compares the aspect ratios
                            // trackWidth/trackHeight and maxWidth/maxHeight without division.
                            val widthTimesMaxHeight = trackWidth * maxHeight
                            val heightTimesMaxWidth = trackHeight * maxWidth
                            val maxVideoSizeInViewport: Point
                            // A track at least as wide as the bounds fills maxWidth and scales its
                            // height; a narrower one fills maxHeight. Example: a 640x480 track in
                            // 1920x1080 gives 691200 < 921600, so the width is ceilDivide(691200,
                            // 480) = 1440 and the fitted size is 1440x1080.
                            if (widthTimesMaxHeight >= heightTimesMaxWidth) {
                                val viewWidth = maxWidth
                                val viewHeight = mediautil.MediaUtil.ceilDivide(heightTimesMaxWidth, trackWidth)
                                maxVideoSizeInViewport = Point(viewWidth, viewHeight)
                            } else {
                                val viewWidth = mediautil.MediaUtil.ceilDivide(widthTimesMaxHeight, trackHeight)
                                val viewHeight = maxHeight
                                maxVideoSizeInViewport = Point(viewWidth, viewHeight)
                            }
                            val videoPixels = format.width * format.height
                            val fullscreenFraction = 0.98f
                            // A track counts as filling the fitted size when it reaches 98% of it
                            // in both dimensions, truncated to Int. For 1440x1080 the thresholds
                            // are 1411 and 1058, so a 1440x1080 track qualifies and a 640x480 one
                            // does not.
                            val fillsWidth = format.width >= (maxVideoSizeInViewport.x * fullscreenFraction).toInt()
                            val fillsHeight = format.height >= (maxVideoSizeInViewport.y * fullscreenFraction).toInt()
                            // Keeping only a smaller pixel count makes result the smallest track
                            // that still nearly fills the viewport.
                            val qualifies = fillsWidth && fillsHeight && videoPixels < result
                            if (qualifies) {
                                result = videoPixels
                            }
                        }
                    }
                    // If no track qualified, result stays Int.MAX_VALUE and the second loop treats
                    // it as no limit.
                    result
                } else {
                    Int.MAX_VALUE
                }

                val builder = lists.ImmutableListBuilder.builder()
                for (i in 0 until trackGroup.length) {
                    val viewportLimited = maxVideoPixelsToRetain != Int.MAX_VALUE
                    val trackFormat = trackGroup.formats[i]
                    val pixelCount = trackFormat.getPixelCount()
                    val formatSupport = formatSupports[i]
                    // Without a limit every track is suitable; with one, a track is suitable only
                    // when its pixel count is known and not above the limit. Example: with a
                    // 1440x1080 limit of 1555200 pixels, a 1920x1080 track (2073600) is marked
                    // unsuitable.
                    val isSuitableForViewport = (!viewportLimited) || (pixelCount != -1) && (pixelCount <= maxVideoPixelsToRetain)

                    builder.add(videotracks.VideoTrackInfo(rendererIndex, trackGroup, i, params, formatSupport, mixedSupport, isSuitableForViewport))
                }
                return builder.build()
            }
            else -> {
                val builder = lists.ImmutableListBuilder.builder()
                for (i in 0 until trackGroup.length) {
                    val formatSupport = formatSupports[i]
                    // payload and extra may be null here, and every track gets the same parameters
                    // and string.
                    val trackInfo = videotracks.TextTrackInfo(rendererIndex, trackGroup, i, payload as videotracks.TrackSelectorParameters?, formatSupport, extra as String?)
                    builder.add(trackInfo)
                }
                return builder.build()
            }
        }
    }

    /**
     * Fills the same factory role for the other track types: kind 20 delegates to the text-track
     * helper and any other kind to the video-track helper, with extra read as a String or an
     * IntArray to match.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        formatSupports: IntArray
    ): MutableList<*>? {
        return when (kind) {
            20 -> DefaultTrackSelector.createTextTrackInfos(
                (payload as DefaultTrackSelector.Parameters?),
                extra as String?,
                rendererIndex,
                group,
                formatSupports
            )
            else -> DefaultTrackSelector.createVideoTrackInfos(
                payload as DefaultTrackSelector.Parameters?,
                extra as IntArray?,
                rendererIndex,
                group,
                formatSupports
            )
        }
    }

    /**
     * Kind 22 reports a privacy sheet and kind 23 a broken creative to the listener passed as
     * param; any other kind calls notifyError with payload cast to b, extra to e and param to the
     * rendering Error type.
     */
    override fun execute(param: Any?) {
        when (kind) {
            22 -> FullScreenAd.notifyPrivacySheet(
                payload as FullScreenAd?,
                extra as PrivacySheetParams?,
                param as FullScreenAdListener?
            )
            23 -> FullScreenAd.notifyBrokenCreative(
                payload as FullScreenAd?,
                extra as BrokenCreativeEvent?,
                param as FullScreenAdListener?
            )

            else -> b.notifyError(
                payload as b?,
                extra as e?,
                param as io.bidmachine.rendering.model.Error?
            )

        }
    }

    /**
     * Kinds 0 through 7 each pick a different value factory, and any other kind falls to
     * ErrorDisplayValue. Kinds 3 and 5 pass extra as the first argument and payload second.
     */
    override fun `get`(): Any? {
        return when (kind) {
            0 -> AdRequest.lazyValue(
                payload as NetworkConfig?,
                extra as String?
            )
            1 -> SdkItemValue.of(
                (payload as SdkItemValue?),
                extra as SdkItem?
            )
            2 -> ApiRequest.lazyValue(
                payload as Throwable?,
                extra as URLConnection?
            )
            3 -> BidMachine.lazyValue(
                extra as String?,
                payload as MutableList<*>?
            )
            4 -> BidMachineAd.lazyValue(
                payload as BidMachineAd?,
                extra as String?
            )
            5 -> ProtoMessageValue.of(
                extra as String?,
                payload as MessageOrBuilder?
            )
            6 -> GAMLoader.lazyValue(
                payload as NetworkAdUnit?,
                extra as InternalGAMAd?
            )
            7 -> io.bidmachine.ads.networks.gam_dynamic.NamedValue.of(
                payload as io.bidmachine.ads.networks.gam_dynamic.NamedValue?,
                extra as String?
            )
            else -> io.bidmachine.displays.ErrorDisplayValue.of(
                payload as io.bidmachine.displays.ErrorDisplayValue?,
                extra as BMError?
            )
        }
    }

    /**
     * Kinds 9 to 18 each forward payload as the event time and extra as the event data to one
     * analytics callback. Kind 12 is not listed, so it reaches onCueList like any other unlisted
     * kind, with extra read as a list.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            9 -> DefaultAnalyticsCollector.onAvailableCommandsChanged(
                payload as AnalyticsListener.EventTime?,
                extra as Player.Commands?,
                listener as AnalyticsListener?
            )
            10 -> DefaultAnalyticsCollector.onCues(
                payload as AnalyticsListener.EventTime?,
                extra as CueGroup?,
                listener as AnalyticsListener?
            )
            11 -> DefaultAnalyticsCollector.onVideoSizeChanged(
                payload as AnalyticsListener.EventTime?,
                extra as VideoSize?,
                listener as AnalyticsListener?
            )
            13 -> DefaultAnalyticsCollector.onPlaybackParametersChanged(
                payload as AnalyticsListener.EventTime?,
                extra as PlaybackParameters?,
                listener as AnalyticsListener?
            )
            14 -> DefaultAnalyticsCollector.onTracksChanged(
                payload as AnalyticsListener.EventTime?,
                extra as Tracks?,
                listener as AnalyticsListener?
            )
            15 -> DefaultAnalyticsCollector.onDeviceInfoChanged(
                payload as AnalyticsListener.EventTime?,
                extra as DeviceInfo?,
                listener as AnalyticsListener?
            )
            16 -> DefaultAnalyticsCollector.onMetadata(
                payload as AnalyticsListener.EventTime?,
                extra as Metadata?,
                listener as AnalyticsListener?
            )
            17 -> DefaultAnalyticsCollector.onTrackSelectionParametersChanged(
                payload as AnalyticsListener.EventTime?,
                extra as TrackSelectionParameters?,
                listener as AnalyticsListener?
            )
            18 -> DefaultAnalyticsCollector.onAudioAttributesChanged(
                payload as AnalyticsListener.EventTime?,
                extra as AudioAttributes?,
                listener as AnalyticsListener?
            )
            else -> DefaultAnalyticsCollector.onCueList(
                payload as AnalyticsListener.EventTime?,
                extra as MutableList<*>?,
                listener as AnalyticsListener?
            )
        }
    }

    /**
     * This overload ignores kind: payload is read as the collector, extra as the player, and the
     * flags from the finished iteration are passed through unchanged.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        DefaultAnalyticsCollector.onEvents(
            payload as DefaultAnalyticsCollector?,
            extra as Player?,
            listener as AnalyticsListener?,
            flags
        )
    }
}
