// Stand-in for kotlin-reflect's JavaResolverCache (renamed, not served here).
package javaresolve;

public class JavaResolverCache {
    public static javaresolve.JavaResolverCache EMPTY = new javaresolve.JavaResolverCache();
}
