// Stand-in for kotlin-reflect's LazyJavaPackageFragmentProvider (renamed, not served here): package fragments by name.
package cvvcccvcpc;

public class ppvpp_2 {
    public java.util.Map<String, java.util.List<Object>> fragments = new java.util.HashMap<>();
    public java.util.List<Object> cppccvv(pvvvvcccpv.cppccvv_2 fqName) { java.util.List<Object> found = fragments.get(fqName.name); return found != null ? found : new java.util.ArrayList<>(); }
}
