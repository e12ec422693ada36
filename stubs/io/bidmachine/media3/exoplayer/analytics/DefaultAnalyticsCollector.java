// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3 lacks these members): an analytics collector over a clock; its events-finished hook has nothing to send in the stand-in.
package io.bidmachine.media3.exoplayer.analytics;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class DefaultAnalyticsCollector {
    public final Clock clock;

    public DefaultAnalyticsCollector(Clock clock) {
        this.clock = clock;
    }

    public static void ignoreIterationFinished(AnalyticsListener listener, FlagSet flags) {
    }

    public static void onAvailableCommandsChanged(Object... args) {
    }

    public static void onCues(Object... args) {
    }

    public static void onVideoSizeChanged(Object... args) {
    }

    public static void onPlaybackParametersChanged(Object... args) {
    }

    public static void onTracksChanged(Object... args) {
    }

    public static void onDeviceInfoChanged(Object... args) {
    }

    public static void onMetadata(Object... args) {
    }

    public static void onTrackSelectionParametersChanged(Object... args) {
    }

    public static void onAudioAttributesChanged(Object... args) {
    }

    public static void onCueList(Object... args) {
    }

    public static void onEvents(Object... args) {
    }
}
