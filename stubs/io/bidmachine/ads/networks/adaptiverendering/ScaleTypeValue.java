// Stand-in for the BidMachine ad SDK (not served here): a value made from a rendering image scale type.
package io.bidmachine.ads.networks.adaptiverendering;

public class ScaleTypeValue {
    public ScaleTypeValue(Object... args) {
    }
}
