// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine;

public class cccvppppc_2 {
    public static Object pccccvcc(Object... args) {
        return null;
    }
}
