// Stand-in for an ad SDK's ad request (renamed, not served here): its key.
package cccpcpvccp;

public class cppccvv_2 {
    public Object pcpp;
}
