// Stand-in for the BidMachine ad SDK (not served here): the members its code calls.
package io.bidmachine;

public class cccvppppc_2 {
    public static Object pccccvcc(Object... args) {
        return null;
    }
}
