// Stand-in for a library's captured load arguments (renamed, not served here): cache, request and ad.
package cccpvc;

public class cccppvccvc_2 {
    public Object pccc;
    public Object vvvcccccc;
    public Object pvpppvvv;
}
