// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.protobuf;

public class RequestTokenPayload {
    public static class Builder {
        public Object setDeviceData(Object... args) {
            return null;
        }
    }
}
