// Stand-in for kotlin-reflect's JvmPackageScope (renamed, not served here): class descriptors by name.
package pvpcc;

public class vcvpc_2 {
    public java.util.Map<String, cccpccc.cppcvccvp_2> classes = new java.util.HashMap<>();
    public cccpccc.cppcvccvp_2 cpppcp(pvvvvcccpv.cppcvccvp_2 name, ppvvcccvc.cppccvcccc_2 javaClass) { return classes.get(name.ccpcv()); }
}
