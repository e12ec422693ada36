// Stand-in for kotlin-reflect's ReflectJavaClass (renamed, not served here): a Java class, its name and qualified name.
package javaresolve;

public class ReflectJavaClass {
    public Class<?> klass;
    public ReflectJavaClass(Class<?> klass) { this.klass = klass; }
    public javaresolve.FqName getFqName() { return new javaresolve.FqName(klass.getName()); }
    public names.DescriptorName getName() { return new names.DescriptorName(klass.getSimpleName()); }
}
