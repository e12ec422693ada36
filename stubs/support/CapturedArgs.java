// Stand-in for an ad SDK's captured load arguments (renamed, not served here): cache, request and ad.
package support;

public class CapturedArgs {
    public Object cache;
    public Object request;
    public Object ad;
}
