// Stand-in for the BidMachine ad SDK (not served here): the marker the forwarder's public constructor takes.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

public final class AccessMarker {
}
