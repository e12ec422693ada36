// Stand-in for the BidMachine ad SDK (not served here): a task whose run may throw.
package io.bidmachine.utils;

public interface ThrowableRunnable {
    void run() throws Throwable;
}
