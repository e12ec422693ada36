// Stand-in for kotlin-reflect's NoLookupLocation (renamed, not served here).
package javaresolve;

public enum NoLookupLocation {
    FROM_JAVA_LOADER;
}
