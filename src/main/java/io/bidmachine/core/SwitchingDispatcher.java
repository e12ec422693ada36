/*
 * Implements many single-method callback interfaces in one class and chooses its behaviour by the
 * kind number given at construction. accept switches on kind to pick a DRM event, invoke(Object)
 * to pick a player-listener call, and apply to pick a Bundle conversion or factory. The remaining
 * interface methods ignore kind and delegate to fixed static helpers. An unlisted kind falls to
 * each switch's default branch, so an instance must carry a kind suited to the interface it is
 * called through, or the argument casts fail.
 */
package io.bidmachine.core;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;

import com.google.common.base.Function;

import io.bidmachine.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import io.bidmachine.media3.datasource.cache.CacheKeyFactory;
import io.bidmachine.media3.exoplayer.MediaExtractorCompat;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEvent;
import io.bidmachine.media3.exoplayer.hls.HlsValue;
import io.bidmachine.media3.exoplayer.hls.HlsValueMapper;
import io.bidmachine.media3.exoplayer.image.BitmapFactoryImageDecoder;
import io.bidmachine.media3.exoplayer.PlayerListenerEvent;
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream;
import androidx.media3.extractor.Extractor;
import io.bidmachine.utils.lazy.LazyValue;

public final class SwitchingDispatcher implements LazyValue, DebugViewProvider, Function, ListenerSet.Event, CacheKeyFactory, ListenerSet.IterationFinishedEvent, Consumer, DrmSessionManager.DrmSessionReference, BitmapFactoryImageDecoder.BitmapDecoder {
    /**
     * Read by every switch, with disjoint ranges: 23 to 25 in accept, 8 and 18 in invoke, and 2 to
     * 22 (with gaps) in apply.
     */
    public final int kind;

    public SwitchingDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // The cast runs before the switch, so an argument that is not an EventDispatcher throws
        // ClassCastException whatever the kind.
        DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) obj;
        switch (kind) {
            case 23:
                DrmSessionEvent.sendTo(dispatcher);
                return;
            case 24:
                dispatcher.drmKeysRestored();
                return;
            case 25:
                dispatcher.drmKeysRemoved();
                return;
            // Any kind other than 23, 24 or 25 reports keys loaded; for example, kind 0 ends here
            // and calls drmKeysLoaded.
            default:
                dispatcher.drmKeysLoaded();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Several cases are paired to convert one type both ways; for example, kind 2 reads a
        // Label from a Bundle and kind 3 writes a Label back. Each case casts the argument to the
        // type it expects, so a mismatched object throws ClassCastException.
        switch (this.kind) {
            case 2:
                return Label.fromBundle((Bundle) obj);
            case 3:
                return ((Label) obj).toBundle();
            case 4:
                return StreamKey.fromBundle((Bundle) obj);
            case 5:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
            case 6:
                return ((StreamKey) obj).toBundle();
            case 7:
                return ((MediaItem.SubtitleConfiguration) obj).toBundle();
            case 9:
                return Timeline.Window.fromBundle((Bundle) obj);
            case 10:
                return Timeline.Period.fromBundle((Bundle) obj);
            case 11:
                return Format.fromBundle((Bundle) obj);
            case 12:
                return ((TrackSelectionOverride) obj).toBundle();
            case 13:
                return TrackSelectionOverride.fromBundle((Bundle) obj);
            case 14:
                return ((Tracks.Group) obj).toBundle();
            case 15:
                return Tracks.Group.fromBundle((Bundle) obj);
            case 17:
                // Builds a new collector on every call around the given Clock; nothing is cached.
                return new DefaultAnalyticsCollector((Clock) obj);
            case 20:
                return MediaExtractorCompat.asExtractors((Extractor) obj);
            case 22:
                return io.bidmachine.media3.exoplayer.dash.ChunkStreamMapper.map((ChunkSampleStream) obj);
            default:
                // Every unlisted kind lands here, including 0, 1, 8, 16, 18, 19 and 21, and the
                // argument is cast to HlsValue.
                return HlsValueMapper.map((HlsValue) obj);
        }
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.defaultCacheKey(dataSpec);
    }

    @Override
    public Bitmap decode(byte[] data, int length) {
        // The helper takes the int first and the byte array second, the reverse of this method's
        // parameter order.
        return BitmapFactoryImageDecoder.Factory.decode(length, data);
    }

    @Override
    public Object get() {
        // Ignores kind; every call goes to Utils.computeLazyValue, and nothing in this class
        // stores the result.
        return Utils.computeLazyValue();
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return DebugViewProvider.noDebugView(width, height);
    }

    @Override
    public void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // Kind 8 and the default branch both call onRenderedFirstFrame, so kind 18 is the only
        // value that behaves differently here.
        switch (kind) {
            case 8:
                listener.onRenderedFirstFrame();
                return;
            case 18:
                PlayerListenerEvent.sendTo(listener);
                return;
            default:
                listener.onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public void release() {
        DrmSessionManager.DrmSessionReference.releaseNone();
    }

    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        // Ignores kind and passes the listener and the flag set together to
        // DefaultAnalyticsCollector.
        DefaultAnalyticsCollector.ignoreIterationFinished((AnalyticsListener) obj, flagSet);
    }
}
