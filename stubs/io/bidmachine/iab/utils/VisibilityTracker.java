// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.iab.utils;

public class VisibilityTracker {
    public interface Callback {
        void onVisibilityChanged(boolean visible);
    }
}
