// Stand-in for kotlin-reflect's Name (renamed, not served here): an identifier.
package pvvvvcccpv;

public class cppcvccvp_2 {
    public String identifier;
    public cppcvccvp_2(String identifier) { this.identifier = identifier; }
    public String ccpcv() { return identifier; }
}
