// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.ads.networks.adaptiverendering;

public class cppccvv {
    public cppccvv(Object... args) {
    }
}
