// Stand-in for the BidMachine ad SDK (not served here): a value computed from a key and a protobuf message; the stand-in has none.
package io.bidmachine;

public class ProtoMessageValue {
    public static Object of(Object... args) {
        return null;
    }
}
