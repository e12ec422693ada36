// Stand-in for the BidMachine ad SDK (not served here): the parameters GAMFormatLoader's load takes.
package io.bidmachine.ads.networks.gam;

public class GAMLoadParams {
}
