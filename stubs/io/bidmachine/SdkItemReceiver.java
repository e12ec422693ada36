// Stand-in for the BidMachine ad SDK (not served here): takes an SdkItem; the stand-in does nothing with it.
package io.bidmachine;

public class SdkItemReceiver {
    public static void receive(Object... args) {
    }
}
