// Stand-in for an ad SDK's ad request (renamed, not served here): its key.
package adload;

public class AdRequest {
    public Object key;
}
