// Stand-in for the BidMachine ad SDK (not served here): a value computed on request.
package io.bidmachine.utils.lazy;

public interface LazyValue {
    Object get();
}
