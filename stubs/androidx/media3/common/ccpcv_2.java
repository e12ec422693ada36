// Stand-in for a renamed media3 type (a format as BidMachine's copy passes it): the members its code calls.
package androidx.media3.common;

public class ccpcv_2 {
}
