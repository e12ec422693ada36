// Stand-in for the BidMachine ad SDK (not served here): a value made from a rendering view component type.
package io.bidmachine.ads.networks.adaptiverendering;

public class ViewComponentTypeValue {
    public ViewComponentTypeValue(Object... args) {
    }
}
