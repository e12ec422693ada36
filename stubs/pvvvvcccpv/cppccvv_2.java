// Stand-in for kotlin-reflect's FqName (renamed, not served here): a dotted name and its parent.
package pvvvvcccpv;

public class cppccvv_2 {
    public String name;
    public cppccvv_2(String name) { this.name = name; }
    public pvvvvcccpv.cppccvv_2 pccccvcc() { int dot = name.lastIndexOf('.'); return new pvvvvcccpv.cppccvv_2(dot < 0 ? "" : name.substring(0, dot)); }
}
