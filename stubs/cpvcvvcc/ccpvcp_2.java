// Stand-in for kotlin-reflect's MemberScope (renamed, not served here): classifiers by name.
package cpvcvvcc;

public class ccpvcp_2 {
    public java.util.Map<String, cccpccc.pccpv_2> classifiers = new java.util.HashMap<>();
    public cccpccc.pccpv_2 ppvpp(pvvvvcccpv.cppcvccvp_2 name, vpcv.ccpcv_2 location) { return classifiers.get(name.ccpcv()); }
}
