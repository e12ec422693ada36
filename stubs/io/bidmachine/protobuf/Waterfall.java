// Stand-in for the BidMachine ad SDK (not served here): a waterfall's ad unit, known by its id.
package io.bidmachine.protobuf;

public final class Waterfall {
    public static final class Configuration {
        public static final class AdUnit {
            public final String id;

            public AdUnit(String id) {
                this.id = id;
            }
        }
    }
}
