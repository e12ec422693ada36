// Stand-in for kotlin-reflect's LazyJavaPackageFragment (renamed, not served here): its scope holder.
package javaresolve;

public class LazyJavaPackageFragment {
    public javaresolve.LazyJavaPackageFragment.ScopeHolder scope;
    public static class ScopeHolder {
        public javaresolve.PackageScope javaScope;
    }
}
