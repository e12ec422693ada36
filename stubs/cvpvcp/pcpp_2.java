// Stand-in for an ad SDK's ad cache (renamed, not served here): loaded ads by request key.
package cvpvcp;

public class pcpp_2 {
    public java.util.Map<Object, Object> ccpcv = new java.util.HashMap<>();
}
