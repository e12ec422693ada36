// Stand-in for BidMachine's renamed copy of media3 (part of the ad SDK) (not served here).
package io.bidmachine.media3.common.util;

public class Util {
    public static void runThenComplete(Object... args) {
    }
    public static void transformThenComplete(Object... args) {
    }
}
