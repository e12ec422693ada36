// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.protobuf.sdk;

public class ContextualData {
    public static class Builder {
    }
}
