// Stand-in for kotlin-reflect's ReflectJavaClass (renamed, not served here): a Java class, its name and qualified name.
package ppvvcccvc;

public class cppccvcccc_2 {
    public Class<?> pcpp;
    public cppccvcccc_2(Class<?> klass) { this.pcpp = klass; }
    public pvvvvcccpv.cppccvv_2 cppccvv() { return new pvvvvcccpv.cppccvv_2(pcpp.getName()); }
    public pvvvvcccpv.cppcvccvp_2 pccccvcc() { return new pvvvvcccpv.cppcvccvp_2(pcpp.getSimpleName()); }
}
