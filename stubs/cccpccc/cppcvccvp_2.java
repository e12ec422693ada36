// Stand-in for kotlin-reflect's ClassDescriptor (renamed, not served here): its member scope.
package cccpccc;

public class cppcvccvp_2 extends cccpccc.pccpv_2 {
    public cpvcvvcc.ccpvcp_2 scope;
    public cpvcvvcc.ccpvcp_2 cpppcp() { return scope; }
}
