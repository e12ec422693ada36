// Stand-in for an ad SDK's loaded ad (renamed, not served here).
package admodel;

public class LoadedAd {
}
