// Stand-in for a kotlin-reflect array-argument visitor (renamed, not served here).
package cpccpv;

public class ccpcv_2 implements vvvppvcpvp.cvcpcccpc {
    public ccpcv_2(Object... args) {
    }
}
