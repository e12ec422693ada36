// Stand-in for a renamed media3 callback (BidMachine's copy, not served here): takes one value.
package ccvpv;

public interface pcpp_2 {
    void ccpcv(ccvpv.ccpcv_2 value);
}
