// Stand-in for kotlin-reflect's LazyJavaPackageFragmentProvider (renamed, not served here): package fragments by name.
package javaresolve;

public class LazyJavaPackageFragmentProvider {
    public java.util.Map<String, java.util.List<Object>> fragments = new java.util.HashMap<>();
    public java.util.List<Object> getPackageFragments(javaresolve.FqName fqName) { java.util.List<Object> found = fragments.get(fqName.name); return found != null ? found : new java.util.ArrayList<>(); }
}
