// Stand-in for the BidMachine ad SDK (not served here): the members its code calls.
package io.bidmachine.protobuf;

public class RequestTokenPayload {
    public static class Builder {
        public Object setDeviceData(Object... args) {
            return null;
        }
    }
}
