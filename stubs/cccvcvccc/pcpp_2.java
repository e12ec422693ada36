// Stand-in for a renamed library source holder (not served here): its two parts.
package cccvcvccc;

public class pcpp_2 {
    public Object vvvcccccc;
    public Object pccc;
}
