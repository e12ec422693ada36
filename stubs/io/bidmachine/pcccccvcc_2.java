// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine;

public class pcccccvcc_2 {
    public static Object cccpcvpccv(Object... args) {
        return null;
    }
}
