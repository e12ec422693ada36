// Stand-in for the BidMachine ad SDK (not served here): the members its code calls.
package io.bidmachine.protobuf.sdk;

public class ContextualData {
    public static class Builder {
    }
}
