// Stand-in for the BidMachine ad SDK (not served here): a value made from a rendering event name.
package io.bidmachine.ads.networks.adaptiverendering;

public class EventNameValue {
    public EventNameValue(Object... args) {
    }
}
