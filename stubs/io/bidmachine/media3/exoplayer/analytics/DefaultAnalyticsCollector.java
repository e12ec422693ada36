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

    public static void vppcpcvvc(AnalyticsListener listener, FlagSet flags) {
    }
}
