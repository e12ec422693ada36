// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.protobuf.sdk;

public class Session {
    public static class Builder {
        public Object setContext(Object... args) {
            return null;
        }
    }
    public static class Context {
        public static class Builder {
            public Object addData(Object... args) {
                return null;
            }
        }
    }
}
