// Stand-in for kotlin-reflect's JavaResolverCache (renamed, not served here).
package vcccpvcpvc;

public class cpcccpcpvc_2 {
    public static vcccpvcpvc.cpcccpcpvc_2 ccpcv = new vcccpvcpvc.cpcccpcpvc_2();
}
