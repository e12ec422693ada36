// Stand-in for a renamed media3 callback (BidMachine's copy, not served here): takes one value.
package mediavalues;

public interface ValueConsumer {
    void accept(mediavalues.MediaValue value);
}
