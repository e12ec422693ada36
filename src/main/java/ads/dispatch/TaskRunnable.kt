/*
 * Runs one deferred call per instance, chosen by the integer taskType when run() executes and fed
 * from the three untyped slots owner, argument and extra. Each branch casts those slots to the
 * types it needs, so a task built with the wrong objects fails with ClassCastException only when
 * run() executes, not when it is constructed. The branches cover analytics and period-queue
 * updates, reflective billing queries, ad load and show calls, and forwarding of media renderer,
 * DRM and source events. Only the three billing branches catch and log Throwables; all other
 * branches let exceptions reach whatever thread runs the Runnable.
 */
package ads.dispatch

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.SurfaceView

import androidx.media3.exoplayer.analytics.AnalyticsListener

import analytics.PlayerEventCollector

import billing.BillingClientVersion
import billing.BillingClientWrapper
import billing.BillingServiceBridge
import billing.InvocationHandlerImpl
import billing.ProductDetailsBridge
import billing.ProxyHandler
import billing.PurchaseLogger
import billing.skudetails.PurchaseRequest
import billing.SubscriptionQueryListener
import billing.skudetails.ViewFinder

import codec.ReuseEvaluation

import collector.EventCollector

import constants.AdsConstants

import defaults.VideoConstants

import drm.DrmEventListener
import drm.DrmEventTarget

import events.InputFormatChangedEvent

import safeguard.ReflectionUtils

import handlers.TargetHolder

import lists.PeriodQueue
import lists.PeriodInfo
import lists.TimelineInfo

import media.PeriodId

import playback.MetadataHolder
import playback.ReuseResult
import playback.CollectorHolder

import player.PeriodHolder
import player.PlayerCore
import player.PlayerListenerImpl
import player.TrackFormat

import render.FormatChangeTask

import io.bidmachine.AdPlacementConfig
import io.bidmachine.AdsFormat
import io.bidmachine.BidMachine
import io.bidmachine.BidTokenCallback
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener
import io.bidmachine.ads.networks.gam.InternalLoadListener
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.common.VideoFrameProcessingException
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.util.Util
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener
import io.bidmachine.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource
import io.bidmachine.media3.exoplayer.MediaPeriodQueue
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.bidmachine.media3.exoplayer.video.VideoSink
import io.bidmachine.media3.exoplayer.ForwardingEventListener
import io.bidmachine.media3.ui.SurfaceSyncGroupCompatV34

import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

import kotlin.jvm.internal.Ref

import transforms.Transformer
import transforms.TransformedResult
import transforms.PendingResult

import source.LoadInfo
import source.PeriodKey
import source.SourceEventTarget
import source.SourceListener

/**
 * Runnable that performs one of several deferred calls. [taskType] selects the call,
 * which is made with [owner], [argument] and [extra].
 */
class TaskRunnable(type: Int, owner: Any?, arg: Any?, extra: Any?) : Runnable {

    /**
     * Receiver of the dispatched call; its required type depends entirely on taskType, and it is
     * cast rather than checked in every branch.
     */
    val owner: Any? = owner

    /**
     * Values 0 through 28 pick explicit branches; any other value, negatives included, falls to
     * the else branch, which treats owner as a FormatChangeTask.
     */
    val taskType: Int = type

    /**
     * First payload slot; which type it must hold depends on taskType, and some branches cast it
     * to a Pair.
     */
    val argument: Any? = arg

    /**
     * Second payload slot; most branches cast it to a concrete type, while case 11 passes it on
     * uncast, so it may be null there.
     */
    val extra: Any? = extra

    /**
     * Produces no value; every effect comes from the call in the selected branch, made on the
     * calling thread.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                owner as TargetHolder
                // reads the static value without using it
                AdsConstants.flag
                // Case 0 requires owner.target to be a PlayerListenerImpl; the player's
                // videoFormat is assigned before the event is sent.
                val listenerImpl = owner.target as PlayerListenerImpl
                val player = listenerImpl.player
                val trackFormat = argument as TrackFormat
                player.videoFormat = trackFormat
                val collector = player.eventCollector
                val eventStamp = collector.readingPeriodStamp()
                // The same stamp is passed to sendEvent and to the InputFormatChangedEvent, so the event and
                // its payload carry one stamp.
                collector.sendEvent(eventStamp, AnalyticsListener.EVENT_VIDEO_INPUT_FORMAT_CHANGED, InputFormatChangedEvent(eventStamp, trackFormat, extra as ReuseEvaluation))
            }

            1 -> {
                owner as CollectorHolder
                // Case 1 accepts a null extra because it casts to PeriodId?, unlike case 24, which
                // casts extra to a non-null PeriodKey.
                val currentInfo = (argument as PeriodInfo).toPeriodList()
                val collector = owner.collector as PlayerEventCollector
                collector.updateMediaPeriodQueueInfo(currentInfo, extra as PeriodId?)
            }

            2 -> {
                owner as Ref.ObjectRef<*>
                // The wrapper is read from the ref's element only when run() executes, so whatever
                // the ref holds at that moment is queried.
                val billingClientWrapper: Ref.ObjectRef<*> = owner
                val billingClientVersion = argument as BillingClientVersion
                val context = extra as Context
                // The query is skipped while PurchaseLogger is disabled in ReflectionUtils, and
                // any Throwable from it is logged against that class instead of being thrown.
                if (!ReflectionUtils.isDisabled(PurchaseLogger::class.java)) {
                    try {
                        (billingClientWrapper.element as BillingClientWrapper).queryPurchases(
                            PurchaseRequest.SUBS,
                            SubscriptionQueryListener(billingClientVersion, context, 1)
                        )
                    } catch (e: Throwable) {
                        ReflectionUtils.logError(PurchaseLogger::class.java, e)
                    }
                }
            }

            3 -> {
                // Case 3 queries through reflection: a dynamic proxy implements the bridge's
                // listener interface and is passed to the query method as its callback.
                owner as BillingServiceBridge
                val bridge = owner
                val productType = argument as PurchaseRequest
                val completionHandler = extra as Runnable
                if (!ReflectionUtils.isDisabled(BillingServiceBridge::class.java)) {
                    try {
                        // The proxy is defined in the listener class's own loader, so the
                        // interface it implements is the one the query method expects;
                        // ProxyHandler receives the bridge, product type and completion handler.
                        val proxy: Any = Proxy.newProxyInstance(bridge.listenerClass.classLoader, arrayOf(bridge.listenerClass), ProxyHandler(bridge, productType, completionHandler))
                        val clientClass = bridge.clientClass
                        val queryMethod: Method = bridge.queryMethod
                        // The client stays null when the bridge instance is disabled or reading it
                        // throws, and invokeMethod is still called with that null receiver.
                        var client: Any? = null
                        if (!ReflectionUtils.isDisabled(bridge)) {
                            try {
                                client = bridge.client
                            } catch (e: Throwable) {
                                ReflectionUtils.logError(bridge, e)
                            }
                        }
                        // The raw productType.type value is passed, not the PurchaseRequest
                        // itself, followed by the proxy callback.
                        ViewFinder.invokeMethod(queryMethod, clientClass, client, productType.type, proxy)
                    } catch (e: Throwable) {
                        ReflectionUtils.logError(BillingServiceBridge::class.java, e)
                    }
                }
            }

            4 -> {
                // Case 4 follows the same pattern as case 3 but also builds a parameters object,
                // and its handler receives the product type and completion handler packed in one
                // array.
                owner as ProductDetailsBridge
                val details = owner
                val productType = argument as PurchaseRequest
                val completionHandler = extra as Runnable
                // Two disable checks apply: the class check skips the whole branch, while the
                // instance check on details below only skips reading the client and building
                // params.
                if (!ReflectionUtils.isDisabled(ProductDetailsBridge::class.java)) {
                    try {
                        val proxy: Any = Proxy.newProxyInstance(details.listenerClass.classLoader, arrayOf(details.listenerClass), InvocationHandlerImpl(details, arrayOf<Any?>(productType, completionHandler)))
                        val clientClass = details.clientClass
                        val queryMethod: Method = details.queryMethod
                        var client: Any? = null
                        if (!ReflectionUtils.isDisabled(details)) {
                            try {
                                client = details.client
                            } catch (e: Throwable) {
                                ReflectionUtils.logError(details, e)
                            }
                        }
                        val builderClass = details.paramsBuilderClass
                        // params stays null if details is disabled or any reflective step throws,
                        // and the query below is still invoked with null params.
                        var params: Any? = null
                        if (!ReflectionUtils.isDisabled(details)) {
                            try {
                                val paramsClass = details.paramsClass
                                // builds the query parameters through reflection: newBuilder, set product type, build
                                val builder = ViewFinder.invokeMethod(details.newBuilderMethod, paramsClass, null)
                                val typedBuilder = ViewFinder.invokeMethod(details.setProductTypeMethod, builderClass, builder, productType.type)
                                params = ViewFinder.invokeMethod(details.buildMethod, builderClass, typedBuilder)
                            } catch (e: Throwable) {
                                ReflectionUtils.logError(details, e)
                            }
                        }
                        // Argument order is client as receiver, then params, then the proxy
                        // callback; any failure in this call is caught by the outer handler.
                        ViewFinder.invokeMethod(queryMethod, clientClass, client, params, proxy)
                    } catch (e: Throwable) {
                        ReflectionUtils.logError(ProductDetailsBridge::class.java, e)
                    }
                }
            }

            5 -> {
                owner as BidTokenCallback
                // Cases 5 through 23 each forward to a single static call that takes owner first,
                // followed by argument and extra.
                BidMachine.getBidToken(owner, argument as Context, extra as AdPlacementConfig)
            }

            6 -> {
                owner as io.bidmachine.ads.networks.gam.GAMFormatLoader
                // Case 6 is the only forwarder that passes extra before argument.
                io.bidmachine.ads.networks.gam.GAMFormatLoader.load(owner, extra as AdsFormat, argument as io.bidmachine.ads.networks.gam.GAMLoadParams)
            }

            7 -> {
                owner as InternalGAMAd
                InternalGAMAd.load(owner, argument as Context, extra as InternalLoadListener)
            }

            8 -> {
                owner as InternalGAMFullscreenAd
                InternalGAMFullscreenAd.show(owner, argument as Activity, extra as InternalGAMFullscreenAdPresentListener)
            }

            9 -> {
                owner as InternalAd
                InternalAd.load(owner, argument as Context, extra as io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener)
            }

            10 -> {
                owner as InternalFullscreenAd
                InternalFullscreenAd.show(owner, argument as Activity, extra as InternalFullscreenAdPresentListener)
            }

            11 -> {
                owner as PendingResult
                // extra goes through uncast, so any value, null included, is handed to
                // runThenComplete.
                Util.runThenComplete(owner, argument as Runnable, extra)
            }

            12 -> {
                owner as TransformedResult
                Util.transformThenComplete(owner, argument as PendingResult, extra as Transformer)
            }

            13 -> {
                owner as MediaPeriodQueue
                // Case 13 passes the PeriodInfo itself, while cases 1 and 24 first convert it with
                // toPeriodList.
                MediaPeriodQueue.updateMediaPeriodQueueInfo(owner, argument as PeriodInfo, extra as MediaSource.MediaPeriodId)
            }

            14 -> {
                owner as ForwardingEventListener
                // The Pair is cast only to its raw form, so its element types are not checked
                // here.
                ForwardingEventListener.onDrmSessionManagerError(owner, argument as Pair<*, *>, extra as Exception)
            }

            15 -> {
                owner as AudioRendererEventListener.EventDispatcher
                AudioRendererEventListener.EventDispatcher.inputFormatChanged(owner, argument as Format, extra as DecoderReuseEvaluation)
            }

            16 -> {
                owner as DrmSessionEventListener.EventDispatcher
                DrmSessionEventListener.EventDispatcher.drmSessionManagerError(owner, argument as DrmSessionEventListener, extra as Exception)
            }

            17 -> {
                owner as MediaSourceEventListener.EventDispatcher
                MediaSourceEventListener.EventDispatcher.downstreamFormatChanged(owner, argument as MediaSourceEventListener, extra as MediaLoadData)
            }

            18 -> {
                owner as io.bidmachine.media3.exoplayer.source.ads.AdPrepareListener
                io.bidmachine.media3.exoplayer.source.ads.AdPrepareListener.onPrepareError(owner, argument as MediaSource.MediaPeriodId, extra as IOException)
            }

            19 -> {
                owner as ServerSideAdInsertionMediaSource
                ServerSideAdInsertionMediaSource.setAdPlaybackStates(owner, argument as TimelineInfo, extra as Timeline)
            }

            20 -> {
                owner as io.bidmachine.media3.exoplayer.video.VideoSinkImpl
                io.bidmachine.media3.exoplayer.video.VideoSinkImpl.onVideoSizeChanged(owner, argument as VideoSink.Listener, extra as VideoSize)
            }

            21 -> {
                owner as io.bidmachine.media3.exoplayer.video.VideoSinkImpl
                io.bidmachine.media3.exoplayer.video.VideoSinkImpl.onError(owner, argument as VideoSink.Listener, extra as VideoFrameProcessingException)
            }

            22 -> {
                owner as VideoRendererEventListener.EventDispatcher
                VideoRendererEventListener.EventDispatcher.inputFormatChanged(owner, argument as Format, extra as DecoderReuseEvaluation)
            }

            23 -> {
                owner as SurfaceSyncGroupCompatV34
                SurfaceSyncGroupCompatV34.postRegister(owner, argument as SurfaceView, extra as Runnable)
            }

            24 -> {
                // Case 24 rebuilds the tracker's queue from the period list, then sets playing and
                // reading periods, current period and timeline in that order.
                owner as CollectorHolder
                val currentInfo = (argument as PeriodInfo).toPeriodList()
                val collector = owner.collector as EventCollector
                val player = collector.player
                val queueTracker = collector.queueTracker
                queueTracker.queue = PeriodQueue.fromList(currentInfo)

                // With an empty list the queue becomes empty, but playingPeriod and readingPeriod
                // keep their old values and extra is never cast.
                if (!currentInfo.isEmpty()) {
                    // The first list entry becomes the playing period; for a list [a, b] with
                    // extra b, playingPeriod is a and readingPeriod is b.
                    queueTracker.playingPeriod = currentInfo[0] as PeriodKey
                    queueTracker.readingPeriod = extra as PeriodKey
                }

                // currentPeriod is computed only while it is null; once set, later runs of this
                // case keep it even if the queue changes.
                if (queueTracker.currentPeriod == null) {
                    queueTracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        queueTracker.queue as PeriodQueue,
                        queueTracker.playingPeriod as PeriodKey?,
                        queueTracker.period as PeriodHolder?
                    )
                }
                // The timeline update comes last, so it sees the queue and periods already set
                // above; player must be a PlayerCore or the cast throws.
                queueTracker.updateTimeline((player as PlayerCore).currentTimeline())
            }

            25 -> {
                owner as TargetHolder
                // Cases 25 and 26 reach the EventCollector through owner.target, and argument must
                // be a Pair of an Int and a PeriodKey.
                val collector = (owner.target as MetadataHolder).collector as EventCollector
                val argumentPair = argument as Pair<*, *>
                // A null Pair.first fails when cast to Int, and that exception propagates.
                collector.onLoadInfo(argumentPair.first as Int, argumentPair.second as PeriodKey, extra as LoadInfo)
            }

            26 -> {
                owner as TargetHolder
                val collector = (owner.target as MetadataHolder).collector as EventCollector
                val argumentPair = argument as Pair<*, *>
                collector.onSessionError(argumentPair.first as Int, argumentPair.second as PeriodKey, extra as Exception)
            }

            27 -> {
                owner as SourceEventTarget
                val listener = argument as SourceListener
                // Case 27 takes the window index and period key from owner, not from argument, and
                // argument supplies only the listener.
                val periodKey = owner.periodKey
                listener.onSourceEvent(owner.windowIndex, periodKey as PeriodKey, extra as LoadInfo)
            }

            28 -> {
                owner as DrmEventTarget
                (argument as DrmEventListener).onDrmSessionManagerError(owner.windowIndex, owner.periodId, extra as Exception)
            }

            else -> {
                // Any unmatched taskType lands here, so owner must be a FormatChangeTask or this
                // cast throws.
                owner as FormatChangeTask
                // reads the static value without using it
                VideoConstants.flag
                val renderer = owner.renderer
                // The event reaches the collector through renderer.output, which must hold a
                // PlayerEventCollector; unlike case 0, no player format is stored first.
                val output = renderer.output
                (output.collector as PlayerEventCollector).onVideoInputFormatChanged(
                    argument as androidx.media3.common.Format,
                    extra as ReuseResult
                )
            }
        }
    }
}
