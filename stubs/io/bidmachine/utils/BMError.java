// Stand-in for the BidMachine ad SDK (not served here): an error with its message.
package io.bidmachine.utils;

public final class BMError {
    public final String message;

    private BMError(String message) {
        this.message = message;
    }

    public static BMError internal(String message) {
        return new BMError(message);
    }
}
