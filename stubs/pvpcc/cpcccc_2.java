// Stand-in for kotlin-reflect's LazyJavaPackageFragment (renamed, not served here): its scope holder.
package pvpcc;

public class cpcccc_2 {
    public pvpcc.cpcccc_2.ScopeHolder pvpccvcpc;
    public static class ScopeHolder {
        public pvpcc.vcvpc_2 ppvpp;
    }
}
