// Stand-in for the BidMachine ad SDK (not served here): a one-argument function (renamed package base).
package base;

public interface ProgressListener {
    Object apply(Object input);
}
