// Stand-in for kotlin-reflect's JvmPackageScope (renamed, not served here): class descriptors by name.
package javaresolve;

public class PackageScope {
    public java.util.Map<String, javaresolve.ClassDescriptor> classes = new java.util.HashMap<>();
    public javaresolve.ClassDescriptor findClassifierByJavaClass(names.DescriptorName name, javaresolve.ReflectJavaClass javaClass) { return classes.get(name.getIdentifier()); }
}
