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

    public static void ccpppcccv(Object... args) {
    }

    public static void cpcccc(Object... args) {
    }

    public static void ccvc(Object... args) {
    }

    public static void ccpvpp(Object... args) {
    }

    public static void pcccccvcc(Object... args) {
    }

    public static void pcvpcc(Object... args) {
    }

    public static void ccpccc(Object... args) {
    }

    public static void ccpvcp(Object... args) {
    }

    public static void ccvpvv(Object... args) {
    }

    public static void cvcpccccp(Object... args) {
    }

    public static void cvpvcppc(Object... args) {
    }
}
