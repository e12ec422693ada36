// Stand-in for the BidMachine ad SDK (not served here): a value computed from a track event type; the stand-in has none.
package io.bidmachine;

public class TrackEventValue {
    public static Object of(Object... args) {
        return null;
    }
}
