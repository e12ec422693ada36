// Stand-in for a renamed media3 value (BidMachine's copy, not served here).
package mediavalues;

public class MediaValue {
}
