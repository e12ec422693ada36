// Stand-in for the BidMachine ad SDK (not served here): the listener an adapter ad is made with.
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalAdListener {
}
