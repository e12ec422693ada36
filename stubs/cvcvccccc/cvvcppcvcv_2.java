// Stand-in for Guava's ImmutableList.Builder as BidMachine's copy renames it (not served here): collects items into a list.
package cvcvccccc;

public class cvvcppcvcv_2 {
    private final cvcvccccc.vcvv_2 items = new cvcvccccc.vcvv_2();
    public static cvcvccccc.cvvcppcvcv_2 cvcpcccpc() { return new cvcvccccc.cvvcppcvcv_2(); }
    public cvcvccccc.cvvcppcvcv_2 pcpp(Object item) { items.add(item); return this; }
    public cvcvccccc.vcvv_2 pccpv() { return items; }
}
