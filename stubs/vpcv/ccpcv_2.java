// Stand-in for kotlin-reflect's NoLookupLocation (renamed, not served here).
package vpcv;

public enum ccpcv_2 {
    FROM_JAVA_LOADER;
}
