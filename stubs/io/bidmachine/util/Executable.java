// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.util;

public interface Executable {
    void execute(Object value);
}
