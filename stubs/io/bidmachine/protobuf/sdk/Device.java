// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.protobuf.sdk;

public class Device {
    public static class Builder {
    }
}
