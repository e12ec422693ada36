// Stand-in for the BidMachine ad SDK (not served here): the callback of a database open helper.
package io.bidmachine;

public final class cccvcvccc {
    public static class pcpp_2 {
    }
}
