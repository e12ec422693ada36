// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.ads.networks.gam;

public class GAMLoader {
    public static Object pccccvcc(Object... args) {
        return null;
    }
}
