/*
 * Routes callbacks from several unrelated libraries through one class, with each method casting
 * the shared target to the type its role needs. Ad callbacks (onLoaded, onLoadFailed, onFinish,
 * onSkip) look up an activity by kind and either call its start or proceed helpers or set its
 * isWaiting flag and queue a delayed message. The loader methods treat the target as an array of
 * child loaders and combine their positions into a minimum. registerAnalyticsReceiver must run
 * before onEvent does anything, because onEvent reads the target that registration stores. The
 * Glide factory methods, the swipe-dismiss action and the pool recycler each expect a target of
 * their own type, so a handler built with the wrong kind or target fails with a
 * ClassCastException.
 */
package app.video;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.ralvanix.video.model.VideoConfigModel;
import com.ralvanix.video.view.AudioPlayListActivity;
import com.ralvanix.video.view.SkitsAllViewActivity;
import com.ralvanix.video.view.VideoAllWallerPaperActivity;
import com.ralvanix.video.view.VideoAudioPlayRecordActivity;
import com.ralvanix.video.view.VideoBrowserActivity;
import com.ralvanix.video.view.VideoListActivity;
import com.ralvanix.video.view.VideoMainActivity;
import com.ralvanix.video.view.VideoMainBottomActivity;
import com.ralvanix.video.view.VideoMenuActivity;
import com.ralvanix.video.view.VideoMusicActivity;
import com.ralvanix.video.view.VideoPresetsActivity;
import com.ralvanix.video.view.VideoReStartActivity;
import com.ralvanix.video.view.VideoSkitsActivity;
import com.ralvanix.video.view.VideoStartActivity;
import com.ralvanix.video.view.VideoWallerActivity;
import com.ralvanix.video.view.VideoWallerPaperPreviewActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;

import app.media.AdState;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation of several callback roles; {@code kind} selects which role
 * an instance plays and {@code target} holds the object it works on.
 */
public final class MultiTypeHandler implements callbacks.AdLoadListener, callbacks.AdDismissListener,
        androidx.core.view.accessibility.AccessibilityViewCommand, crashreport.BreadcrumbRegistrar, analytics.AnalyticsEventListener,
        adload.AdLoadedCallback, loader.LoaderFactory, com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory, com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory,
        playback.SequenceableLoader {
    /**
     * Fixed at construction; only the role-switching methods and the int constructor read it,
     * while the remaining methods rely on the target's runtime type alone.
     */
    public final int kind;
    /**
     * Not final because registerAnalyticsReceiver swaps it; whichever method is called casts it
     * without checking, so its runtime type must match that role.
     */
    public Object target;

    /**
     * Serializes an event as {"name": name, "parameters": {...}} with one parameter per bundle key.
     * An empty bundle gives "parameters": {}, and keys whose bundle value is null are left out by
     * JSONObject.put.
     */
    public static String buildEventJson(Bundle bundle, String name)
            throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject jsonParams = new JSONObject();
        for (String key : bundle.keySet()) {
            jsonParams.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", jsonParams);
        return json.toString();
    }

    @Override
    public void onLoadFailed() {
        // Only kinds 11 and 13 act here; every other kind returns without effect. Unlike
        // onLoaded, kind 13 here skips markStartAdShown and showStartAd.
        switch (this.kind) {
            case 11:
                VideoReStartActivity videoReStartActivity = (VideoReStartActivity) this.target;
                VideoReStartActivity.continueStart(videoReStartActivity);
                return;
            case 13:
                VideoStartActivity videoStartActivity = (VideoStartActivity) this.target;
                VideoStartActivity.endProgress(videoStartActivity);
                VideoStartActivity.finishStart(videoStartActivity);
                return;
            default:
                return;
        }
    }

    /**
     * Logs the sink error, then forwards it to the renderer's audio event dispatcher; the target
     * must be a CodecAudioRenderer.
     */
    public void reportAudioSinkError(Exception exc) {
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", exc);
        audio.AudioEventDispatcher dispatcher = ((renderer.CodecAudioRenderer) this.target).eventDispatcher;
        Handler handler = dispatcher.handler;
        // With no dispatcher handler the error is only logged; otherwise an AudioEventTask with
        // code 1 runs on that handler's thread.
        if (handler != null) {
            handler.post(new renderer.AudioEventTask(dispatcher, exc, 1));
        }
    }

    /**
     * Runs rounds until a round makes no progress or every child reports finished, re-reading the
     * combined minimum each time, and returns true if any round advanced a child.
     */
    @Override
    public boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        while (true) {
            // Long.MIN_VALUE from the aggregate means no child has anything left to load, so the
            // loop ends with whatever progress was already made.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            boolean madeProgressThisRound = false;
            for (playback.SequenceableLoader child : (playback.SequenceableLoader[]) this.target) {
                long childLoadPositionUs = child.getNextLoadPositionUs();
                // A child loads if it is at the overall minimum position or already at or before
                // positionUs. With children at 100 and 300 and positionUs = 200, only the first
                // loads; with positionUs = 300 both do.
                if ((childLoadPositionUs == nextLoadPositionUs || (childLoadPositionUs != Long.MIN_VALUE && childLoadPositionUs <= positionUs)) && child.continueLoading(positionUs)) {
                    madeProgressThisRound = true;
                }
            }
            // Example: children at 100 and 300 with positionUs 200; round one advances the first
            // child to 350, round two finds the minimum is now 300 and loads the second, and a
            // third round with no loads ends the loop returning true.
            madeProgress |= madeProgressThisRound;
            if (!madeProgressThisRound) {
                return madeProgress;
            }
        }
    }

    /** Marks the activity as waiting and posts message 6 after the configured delay (seconds, default 5). */
    @Override
    public void onFinish() {
        long delaySeconds;
        VideoConfigModel.Config config;
        // Kinds 1, 3, 4, 8, 9 and 12 have their own cases; any other kind falls to the default
        // cast. A configured value of 0 queues message 6 with no delay.
        switch (this.kind) {
            case 1:
                SkitsAllViewActivity skitsAllViewActivity = (SkitsAllViewActivity) this.target;
                skitsAllViewActivity.isWaiting = true;
                config = AdState.videoConfig;
                if (config != null) {
                    delaySeconds = config.getDfznkqcbgztnj();
                } else {
                    delaySeconds = 5;
                }
                // The flag is set before the message is queued; onSkip resets it for the
                // same kinds. A configured value of 3 gives 3000 ms, and the fallback gives 5000
                // ms.
                skitsAllViewActivity.uiHandler.sendEmptyMessageDelayed(6, delaySeconds * 1000);
                return;
            case 3:
                VideoAudioPlayRecordActivity videoAudioPlayRecordActivity = (VideoAudioPlayRecordActivity) this.target;
                videoAudioPlayRecordActivity.isWaiting = true;
                config = AdState.videoConfig;
                if (config != null) {
                    delaySeconds = config.getDfznkqcbgztnj();
                } else {
                    delaySeconds = 5;
                }
                videoAudioPlayRecordActivity.uiHandler.sendEmptyMessageDelayed(6, delaySeconds * 1000);
                return;
            case 4:
                VideoBrowserActivity videoBrowserActivity = (VideoBrowserActivity) this.target;
                videoBrowserActivity.isWaiting = true;
                config = AdState.videoConfig;
                if (config != null) {
                    delaySeconds = config.getDfznkqcbgztnj();
                } else {
                    delaySeconds = 5;
                }
                videoBrowserActivity.uiHandler.sendEmptyMessageDelayed(6, delaySeconds * 1000);
                return;
            case 8:
                VideoMenuActivity videoMenuActivity = (VideoMenuActivity) this.target;
                videoMenuActivity.isWaiting = true;
                config = AdState.videoConfig;
                if (config != null) {
                    delaySeconds = config.getDfznkqcbgztnj();
                } else {
                    delaySeconds = 5;
                }
                videoMenuActivity.uiHandler.sendEmptyMessageDelayed(6, delaySeconds * 1000);
                return;
            case 9:
                VideoMusicActivity videoMusicActivity = (VideoMusicActivity) this.target;
                videoMusicActivity.isWaiting = true;
                config = AdState.videoConfig;
                if (config != null) {
                    delaySeconds = config.getDfznkqcbgztnj();
                } else {
                    delaySeconds = 5;
                }
                videoMusicActivity.uiHandler.sendEmptyMessageDelayed(6, delaySeconds * 1000);
                return;
            case 12:
                VideoSkitsActivity videoSkitsActivity = (VideoSkitsActivity) this.target;
                videoSkitsActivity.isWaiting = true;
                config = AdState.videoConfig;
                if (config != null) {
                    delaySeconds = config.getDfznkqcbgztnj();
                } else {
                    delaySeconds = 5;
                }
                videoSkitsActivity.uiHandler.sendEmptyMessageDelayed(6, delaySeconds * 1000);
                return;
            default:
                VideoWallerPaperPreviewActivity videoWallerPaperPreviewActivity = (VideoWallerPaperPreviewActivity) this.target;
                videoWallerPaperPreviewActivity.isWaiting = true;
                config = AdState.videoConfig;
                if (config != null) {
                    delaySeconds = config.getDfznkqcbgztnj();
                } else {
                    delaySeconds = 5;
                }
                videoWallerPaperPreviewActivity.uiHandler.sendEmptyMessageDelayed(6, delaySeconds * 1000);
                return;
        }
    }

    @Override
    public long getBufferedPositionUs() {
        // Combined buffered position is the smallest over children, ignoring those that report
        // Long.MIN_VALUE; children at 500, MIN_VALUE and 800 give 500.
        long minPositionUs = Long.MAX_VALUE;
        for (playback.SequenceableLoader child : (playback.SequenceableLoader[]) this.target) {
            long bufferedPositionUs = child.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs);
            }
        }
        // No child contributed a value (all finished, or the array is empty), so the composite
        // reports finished as well.
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }

    @Override
    public long getNextLoadPositionUs() {
        // Same minimum rule as getBufferedPositionUs, applied to next load positions;
        // continueLoading uses this value both to pick which children load and to detect the end.
        long minPositionUs = Long.MAX_VALUE;
        for (playback.SequenceableLoader child : (playback.SequenceableLoader[]) this.target) {
            long nextLoadPositionUs = child.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs);
            }
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }

    @Override
    public boolean isLoading() {
        // True as soon as any child is loading; an empty array gives false.
        for (playback.SequenceableLoader child : (playback.SequenceableLoader[]) this.target) {
            if (child.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSkip() {
        // Uses the same kind-to-activity mapping as onFinish, including the default branch.
        switch (this.kind) {
            case 1:
                ((SkitsAllViewActivity) this.target).isWaiting = false;
                return;
            case 3:
                ((VideoAudioPlayRecordActivity) this.target).isWaiting = false;
                return;
            case 4:
                ((VideoBrowserActivity) this.target).isWaiting = false;
                return;
            case 8:
                ((VideoMenuActivity) this.target).isWaiting = false;
                return;
            case 9:
                ((VideoMusicActivity) this.target).isWaiting = false;
                return;
            case 12:
                ((VideoSkitsActivity) this.target).isWaiting = false;
                return;
            default:
                ((VideoWallerPaperPreviewActivity) this.target).isWaiting = false;
                return;
        }
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        // Passes the same position to every child in array order.
        for (playback.SequenceableLoader child : (playback.SequenceableLoader[]) this.target) {
            child.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public void onAdLoaded() {
        // The target carries the cache, the request and the ad together; the ad is stored in the
        // cache's loadedAds under the request's key.
        support.CapturedArgs capturedArgs = (support.CapturedArgs) this.target;
        ((adcache.AdCache) capturedArgs.cache).loadedAds.put(((adload.AdRequest) capturedArgs.request).key, (admodel.LoadedAd) capturedArgs.ad);
    }

    @Override
    public void onLoaded() {
        // For kinds 0, 2, 5, 6, 7 and 10 and the default, proceed runs only while isWaiting is
        // false, so a load that completes after onFinish set the flag is ignored until onSkip
        // clears it.
        switch (this.kind) {
            case 0:
                AudioPlayListActivity audioPlayListActivity = (AudioPlayListActivity) this.target;
                if (!audioPlayListActivity.isWaiting) {
                    audioPlayListActivity.proceed();
                    return;
                }
                return;
            case 2:
                VideoAllWallerPaperActivity videoAllWallerPaperActivity = (VideoAllWallerPaperActivity) this.target;
                if (!videoAllWallerPaperActivity.isWaiting) {
                    videoAllWallerPaperActivity.proceed();
                    return;
                }
                return;
            case 5:
                VideoListActivity videoListActivity = (VideoListActivity) this.target;
                if (!videoListActivity.isWaiting) {
                    videoListActivity.proceed();
                    return;
                }
                return;
            case 6:
                VideoMainActivity videoMainActivity = (VideoMainActivity) this.target;
                if (!videoMainActivity.isWaiting) {
                    videoMainActivity.proceed();
                    return;
                }
                return;
            case 7:
                VideoMainBottomActivity videoMainBottomActivity = (VideoMainBottomActivity) this.target;
                if (!videoMainBottomActivity.isWaiting) {
                    videoMainBottomActivity.proceed();
                    return;
                }
                return;
            case 10:
                VideoPresetsActivity videoPresetsActivity = (VideoPresetsActivity) this.target;
                if (!videoPresetsActivity.isWaiting) {
                    videoPresetsActivity.proceed();
                    return;
                }
                return;
            case 11:
                VideoReStartActivity videoReStartActivity = (VideoReStartActivity) this.target;
                // Kind 11 reacts the same way here as in onLoadFailed.
                VideoReStartActivity.continueStart(videoReStartActivity);
                return;
            case 13:
                // Kind 13 runs the full start sequence in this fixed order: progress, mark,
                // show, finish.
                VideoStartActivity videoStartActivity = (VideoStartActivity) this.target;
                VideoStartActivity.endProgress(videoStartActivity);
                VideoStartActivity.markStartAdShown(videoStartActivity);
                VideoStartActivity.showStartAd(videoStartActivity);
                VideoStartActivity.finishStart(videoStartActivity);
                return;
            default:
                // Unmatched kinds go to VideoWallerActivity here, not to the
                // VideoWallerPaperPreviewActivity used by the default branches of onFinish and
                // onSkip.
                VideoWallerActivity videoWallerActivity = (VideoWallerActivity) this.target;
                if (!videoWallerActivity.isWaiting) {
                    videoWallerActivity.proceed();
                    return;
                }
                return;
        }
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        // The target stays null until registerAnalyticsReceiver runs, so events that arrive
        // earlier are dropped without a breadcrumb.
        crashlog.BreadcrumbLogger breadcrumbLogger = (crashlog.BreadcrumbLogger) this.target;
        if (breadcrumbLogger != null) {
            try {
                // Analytics events are stored as breadcrumbs with the "$A$:" prefix.
                String breadcrumb = "$A$:" + buildEventJson(bundle, name);
                crashlog.CrashCore crashCore = breadcrumbLogger.core;
                // Timestamp is relative to the crash core's start time; started at 1000 and now
                // 4500 gives 3500.
                long timestamp = System.currentTimeMillis() - crashCore.startTime;
                // Handed to the background worker's disk writer instead of being written on the
                // calling thread.
                crashCore.backgroundWorker.diskWriter.submit(new crashlog.LogWriteTask(crashCore, timestamp, breadcrumb, 0));
            } catch (JSONException e) {
                // An event whose bundle cannot be serialized is dropped after this warning.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void registerAnalyticsReceiver(crashlog.BreadcrumbLogger breadcrumbLogger) {
        // This replaces any earlier receiver.
        this.target = breadcrumbLogger;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Stores both values as given, with no check that the target suits the kind.
     */
    public MultiTypeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public loader.Loader buildModelLoader(loader.LoaderRegistry registry) {
        // Kind 24 builds an asset loader over the AssetManager target, with this handler acting as
        // its fetcher factory through buildFetcher. Kind 26 wraps the registry's
        // Uri-to-InputStream loader over the Resources target. Every other kind gets a
        // ContentUriLoader whose fetchers come from build(Uri).
        switch (this.kind) {
            case 24:
                return new loader.AssetResourceLoader(0, (AssetManager) this.target, this);
            case 25:
            case 27:
            case 28:
            case 29:
            default:
                return new loader.ContentUriLoader(this);
            case 26:
                // The registry must be able to supply a Uri-to-InputStream loader before kind 26
                // can build.
                loader.Loader uriLoader = registry.build(Uri.class, InputStream.class);
                return new loader.AssetResourceLoader((Resources) this.target, uriLoader);
        }
    }

    /**
     * Kind 21 creates the empty pool used by recycleObject, kind 23 an async main-thread Handler,
     * and kind 25 a ModelCache. Other kinds leave the target null.
     */
    public MultiTypeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                this.target = new ArrayDeque(0);
                return;
            case 23:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = null;
                // From API 28 the public async factory is used, and no reflection is needed.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = androidx.core.os.HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        // Async Handler constructor is hidden before API 28.
                        Class[] paramTypes = {Looper.class, Handler.Callback.class, Boolean.TYPE};
                        Constructor constructor = Handler.class.getDeclaredConstructor(paramTypes);
                        Object[] args = new Object[paramTypes.length];
                        args[0] = mainLooper;
                        args[1] = null;
                        args[2] = Boolean.TRUE;
                        handler = (Handler) constructor.newInstance(args);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException failed) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", failed);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            case 25:
                this.target = new com.bumptech.glide.load.model.ModelCache(500L);
                return;
            default:
                return;
        }
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, path);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher build(Uri uri) {
        ContentResolver contentResolver = (ContentResolver) this.target;
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher(contentResolver, uri);
    }

    @Override
    public boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean isRtl = false;
        // Returning false tells the accessibility framework that the action was not handled.
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
        }
        // Example: a 300-pixel-wide view in left-to-right layout with START_TO_END moves right by
        // 300; the same direction in right-to-left layout moves left by 300.
        int direction = com.google.android.material.behavior.SwipeDirections.of(swipeDismissBehavior);
        // Slide the view out towards the side it is being dismissed to.
        view.offsetLeftAndRight(direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl
                || direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl ? -view.getWidth() : view.getWidth());
        // Fully transparent, so the moved view no longer shows.
        view.setAlpha(0.0f);
        // The owner hears of the dismissal, as after a swipe.
        if (swipeDismissBehavior.getListener() != null) {
            swipeDismissBehavior.getListener().onDismiss(view);
        }
        return true;
    }

    /**
     * Clears the reader's data and header so the pooled reader doesn't keep them alive, then
     * returns it to the ArrayDeque that kind 21 creates. The method is synchronized so that
     * concurrent callers do not touch the deque at the same time.
     */
    public synchronized void recycleObject(gif.GifHeaderReader reader) {
        reader.rawData = null;
        reader.header = null;
        ((ArrayDeque) this.target).offer(reader);
    }
}
